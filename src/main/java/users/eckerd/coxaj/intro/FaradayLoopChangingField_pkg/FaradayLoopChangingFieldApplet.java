package users.eckerd.coxaj.intro.FaradayLoopChangingField_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet entry point that builds the model with this applet as its launcher.
 */
public class FaradayLoopChangingFieldApplet extends LauncherApplet 
{

  static {
  	// Runs once before any instance exists and switches off the optional tools.
  	OSPRuntime.loadTranslatorTool = false; // Do not load translator tool
  	OSPRuntime.loadVideoTool = false;      // Do not load video tool
  	OSPRuntime.loadDataTool = false; // Do not load data tool
  	OSPRuntime.loadExportTool = false;     // Do not load export tool
  }
  
// ------------------------------
// Applet information
// ------------------------------

  @Override
  public void init() 
  {
    super.init();
	// Resource search paths
	ResourceLoader.addAppletSearchPath("/users/eckerd/coxaj/intro/");
	ResourceLoader.addSearchPath(getCodeBase()+"users/eckerd/coxaj/intro/");  
	ResourceLoader.addSearchPath("users/eckerd/coxaj/intro/");  
	FaradayLoopChangingField._addHtmlPageInfo("Intro Page","_default_","Intro Page", 
	"/users/eckerd/coxaj/intro/FaradayLoopField/FaradayLoopChangingField.html");
	// With a parent frame, the model starts on "plottingFrame" inside that frame; otherwise it
	// gets no start panel.
	if (getParentFrame()!=null) {
	_model = new FaradayLoopChangingField("plottingFrame",
	getParentFrame(),getCodeBase(),this,null,true);
	  _simulation = _model._getSimulation();
	_view = _model._getView();
	} else {
	  _model = new FaradayLoopChangingField(null,null,getCodeBase(), this, null, true);
	  _simulation = _model._getSimulation();
	_view = _model._getView();
	}
	// This runs after the model is built, because the simulation must exist.
	_simulation.initMoodle();
  } // end of init() method
   
// ------------------------------
// Applet methods
// ------------------------------
 
  @Override
  public void _reset(){ _model._reset();}
  @Override
  public void _initialize(){ _model._initialize();}
  @Override
  public void stop(){_model.getSimulation().onExit();}

} // end of class
