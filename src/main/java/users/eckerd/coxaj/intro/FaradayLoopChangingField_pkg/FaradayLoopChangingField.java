/*
 * Simulates the emf induced in a circular loop of radius r, tilted at angle degrees, in a uniform
 * field Bx that follows a sine, square or triangle wave. It also supplies the values and callbacks
 * that the view binds to. Static methods set up look and feel, resource paths and the description
 * page before a model is built. The constructor then creates FaradayLoopChangingFieldSimulation,
 * which links this model to its view and resets it. _constraints1 sets Bx from the chosen wave at
 * time t, and _evolution1 turns the change in Bx since the previous step into emf and advances t;
 * most control actions call resetWave to restart time, field and plots.
 */
package users.eckerd.coxaj.intro.FaradayLoopChangingField_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class FaradayLoopChangingField extends Model 
{
	// --------------------------
	// Information
	// --------------------------
	
  public static String _getEjsModel() { return "/users/eckerd/coxaj/intro/FaradayLoopChangingField.ejs"; }
  public static String _getModelDirectory() { return "users/eckerd/coxaj/intro/"; }
  public static Dimension _getEjsAppletDimension() { return new Dimension(510,445); }
  public static Set<String> _getEjsResources()
   {			
	// The set holds one path: the HTML description page that _common_initialization also
	// registers.
	Set<String> ejsResources = new HashSet<String>();
	ejsResources.add("/users/eckerd/coxaj/intro/FaradayLoopField/FaradayLoopChangingField.html");
	return ejsResources;
   }

  // --------------------------
  // Translation Documentation
  // --------------------------

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap;

  static {
    __translatorUtil = new TranslatorUtil();
    __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>>();
  }

  public static void _addHtmlPageInfo(String pageName, String localeName, String title, String path)
  {
    // Pages are grouped by page name, and the set for a name is created on first use, so a name is
    // registered even when nothing is added to it.
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(pageName);
    if (pages==null) {
      pages = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageName, pages);
    }
    LocaleItem localeItem = LocaleItem.getLocaleItem(localeName);
    // An unresolvable locale name gives a null item, and the page is dropped without notice.
    if (localeItem!=null) pages.add(new HtmlPageInfo(localeItem, title, path));
  }

  // Returns the page for the given locale, or the default-locale page if none matches
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem localeItem)
  {
    // An unregistered name gives null. Otherwise an exact locale match returns at once; failing
    // that, the last default-locale page seen is returned, or null if there is none.
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(pageName);
    if (pages==null) return null;
    HtmlPageInfo defaultPage = null;
    for (HtmlPageInfo page : pages) {
      if (page.getLocaleItem().isDefaultItem()) defaultPage = page;
      if (page.getLocaleItem().equals(localeItem)) return page;
    }
    return defaultPage;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem localeItem) { return _getHtmlPageClassInfo(pageName, localeItem); }

  // --------------------------
  // Main method
  // --------------------------

  public static boolean _common_initialization(String[] args) 
  {
	  String lookAndFeel = null; 
    boolean decorateWindows = true;
    if (args != null) {
      // Flags are matched exactly, -_lookAndFeel takes the next argument as its value, and
      // unrecognised arguments are ignored.
      for (int i=0;i<args.length;i++) {
        if (args[i].equals("-_lookAndFeel")) {
          lookAndFeel = args[++i];
        } else if (args[i].equals("-_decorateWindows")) {
          decorateWindows = true;
        } else if (args[i].equals("-_doNotDecorateWindows")) {
          decorateWindows = false;
        }
      }
    }
    if (lookAndFeel!=null) OSPRuntime.setLookAndFeel(decorateWindows,lookAndFeel);
    // Puts the model directory on the resource search path so that relative resources such as the
    // description page can be found.
    ResourceLoader.addSearchPath( _getModelDirectory() );
    boolean _foundPath = false;
      try {
        // Launcher mode follows the org.osp.launcher system property; main checks it to choose
        // between returning and exiting.
        if ("true".equals(System.getProperty("org.osp.launcher"))) {
          OSPRuntime.setLauncherMode(true);
        }
      } catch (Exception ignored) {
      }
    try {
      // The library path is set here when osp_ejs is defined, and otherwise by the fallback below,
      // so it is set in every case.
      if (System.getProperty("osp_ejs")!=null) { 
        Simulation.setPathToLibrary("/Users/sampleuser/Documents/Sample School/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
        _foundPath = true; 
      } 
    } catch (Exception ignored) { _foundPath = false;  }
    try {
      // With no screen property, parseInt(null) throws NumberFormatException, which is swallowed,
      // and the default screen is kept.
      EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception ignored) { }
    if (!_foundPath) Simulation.setPathToLibrary("/Users/sampleuser/Documents/Sample School/Work Study/Fall 2013/EJS_5.0 beta/bin/config/");
    _addHtmlPageInfo("Intro Page", "_default_", "Intro Page",  
    "/users/eckerd/coxaj/intro/FaradayLoopField/FaradayLoopChangingField.html");

    return true;
  }

  public static void main(String[] args) 
  {
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new FaradayLoopChangingField(args);
  }

  /** Creates the model and returns the component of its main window. */
  public static JComponent getModelPane(String [ ] args, JFrame parent){
    if (!_common_initialization(args)) return null;
    // Passes plottingFrame as the start panel and the given frame as top level, then returns that
    // window's component from the view.
    FaradayLoopChangingField model = new FaradayLoopChangingField("plottingFrame",parent,null,null,args,true); 
    return (JComponent) model._getView().getComponent("plottingFrame"); // default panel
  }

  // --------------------------
  // Constructors
  // --------------------------

  public FaradayLoopChangingField()
  {
	 this(null,null,null,null,null,false);
  }

  public FaradayLoopChangingField(String [ ] args)
  {
	 this(null,null,null,null,args,true);
  }

  public FaradayLoopChangingField(String startPanelName, Frame topLevel, URL codeBase, 
      LauncherApplet launcher, String [ ] args, boolean autoplayFirst)
  {
    // Window hiding is switched on while the simulation and view are created and switched off
    // again afterwards.
    ControlWindow.setKeepHidden(true);
    __theArguments = args;
    __theApplet = launcher;
    // Request '.' as the decimal separator
    NumberFormat format = NumberFormat.getInstance();
    if (format instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((DecimalFormat)format).setDecimalFormatSymbols(symbols);
    }
    // The simulation constructor stores itself in _simulation and the new view in _view, and it
    // resets the model, so both fields are set before processArguments runs.
    _simulation = new FaradayLoopChangingFieldSimulation(this,startPanelName,topLevel,codeBase,autoplayFirst);
	_simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }
  
  // --------------------------
  // EJS Interface
  // --------------------------

  @Override
  public String _getClassEjsModel() { return _getEjsModel(); }
  @Override
  public Set<String> _getClassEjsResources() { return _getEjsResources(); }  
  @Override
  public String _getClassModelDirectory() { return _getModelDirectory(); }
  @Override
  public View _getView() { return _view; }
  
  @Override
  public Simulation _getSimulation() { return _simulation; }

  @Override
  public int _getPreferredStepsPerDisplay() { return 1; }

  @Override
  public void _resetModel()
  {
    // The location arrays are reallocated from i so that their sizes match the grid: i=3 gives
    // 9-element xLocation and yLocation and a 27-by-3 Location.
    _isEnabled_initialization1 = true;
	_isEnabled_evolution1 = true;
	_isEnabled_constraints1 = true;
	// dt starts at 0.1 here; resetWave later replaces it with 0.1/w, which is 0.01 for the default
	// w=10.
	dt = 0.1;
	t = 0.0;
	Bx = 0.0;
	BxOld = 0.0;
	r = 1.0;
	angle = 90.0;
	emf = 0.0;
	i = 3;
	xLocation = new double[i*i];
	yLocation = new double[i*i];
	Location = new double[i*i*i][3];
	sinWave = true;
	squareWave = false;
	triangleWave = false;
	yRange = 1.0;
	yExp = 0;
	w = 10.0;
	BAmplitude = 1.0;
  }

  public void _initializeSolvers()
  {
	
  }

  @Override
  public void _initializeModel()
  {
    // The flag is cleared first, so only a break raised during this call makes it return early.
    __shouldBreak = false;
    if (_isEnabled_initialization1) 
      _initialization1();
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  @Override
  public void _automaticResetSolvers()
  {

  }

  @Override
  public void _resetSolvers()
  {

  }

  @Override
  public void _stepModel()
  {
    __shouldBreak = false;
    if (_isEnabled_evolution1) 
      _evolution1();
    if (__shouldBreak) return;
  }

  @Override
  public void _updateModel()
  {
    __shouldBreak = false;
    if (_isEnabled_constraints1) 
      _constraints1();
    if (__shouldBreak) return;
  }

  @Override
  public void _freeMemory()
  {
    // Free all the memory used by the arrays
    getSimulation().setEnded();
    xLocation = null;
    yLocation = null;
    Location = null;
    // Try to free as much memory as possible
    System.gc();
  }

    // ------------------------------
    // Variables
    // ------------------------------
  public double dt = 0.1;
  public double t = 0.0;
  public double Bx = 0.0;
  public double BxOld = 0.0;
  public double r = 1.0;
  public double angle = 90.0;
  public double emf = 0.0;
  /**
   * Grid points per axis; Location holds i*i*i points, and BField draws the same number.
   */
  public int i = 3;
  public double[]  xLocation;
  public double[]  yLocation;
  public double[][] Location;
  /**
   * Rotation string for the loop, rebuilt from angle: angle 90.0 gives y:90.0d.
   */
  public String transform = "";
  /**
   * Wave-shape flags read by _constraints1; each wave action method clears the other two.
   */
  public boolean sinWave = true;
  public boolean squareWave = false;
  public boolean triangleWave = false;
  public double yRange = 1.0;
  /**
   * Power of ten used by the plot's y limits.
   */
  public int yExp = 0;
  public double w = 10.0;
  /**
   * Field amplitude in millitesla; _constraints1 divides it by 1000 to get Bx in tesla.
   */
  public double BAmplitude = 1.0;

  // ------------------------------
  // Simulation and view
  // ------------------------------

  public FaradayLoopChangingFieldSimulation _simulation=null;
  public FaradayLoopChangingFieldView _view = null;
  public FaradayLoopChangingField _model = this;

  // ------------------------------
  // Internal controls
  // ------------------------------

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_evolution1 = true;
  private boolean _isEnabled_constraints1 = true;
  
  // ------------------------------
  // Model Methods
  // ------------------------------

  public void _initialization1()
  {
	// Set up arrays at t=0
	for(int iy=0; iy<i; iy++){
		 for(int ix=0; ix<i; ix++){
				 for(int iz=0; iz<i; iz++){
					   // Flattens (ix,iy,iz) into row ix+i*iy+i*i*iz and spaces the points 2
					   // apart. For i=3, ix values 0, 1 and 2 give -2.5, -0.5 and 1.5, so ix=1,
					   // iy=2, iz=0 fills row 7 with (-0.5, 1.5, -2.5).
					   Location[ix+i*(iy)+i*i*(iz)][0] = 2*ix-i+0.5;
						  Location[ix+i*(iy)+i*i*(iz)][1] = 2*iy-i+0.5;
						Location[ix+i*(iy)+i*i*(iz)][2] = 2*iz-i+0.5;
					 }
				}
	}
	transform = "y:" + (angle) + "d";
	// Sine is set as the starting wave, whatever the flags held before.
	sinWave = true;
	triangleWave = false;
	squareWave = false;
  } // end of _initialization1


  public void _evolution1()
  {

    // Finite-difference emf: loop area 3.14*r*r times sin(angle) times the change in Bx per dt.
    // With r=1, angle=90 and Bx rising from 0 to 0.001 over dt=0.1, emf = 3.14*0.001/0.1 = 0.0314.
    emf = 3.14*(r*r)*Math.sin(Math.toRadians(angle)) *(Bx-BxOld)/(dt);
    // Saving Bx makes the next step measure the change from the current field rather than from an
    // older value.
    BxOld = Bx;
    t=t+dt;
  } // end of _evolution1


  public void _constraints1()
  {
    transform = "y:" + (angle) + "d";
// Converts millitesla to tesla; the traces multiply by 1000 to show mT again.
double amplitude = BAmplitude/1000;
if(sinWave==true)Bx = amplitude*(Math.sin(w*t));
if(squareWave==true){
	// Square wave takes the sign of sin(w*t). When the sine is exactly 0, neither branch runs and
	// Bx keeps its previous value.
	if(Math.sin(w*t)>0)Bx = amplitude;
	if(Math.sin(w*t)<0)Bx = -amplitude;			    
}
if(triangleWave==true){
	// Triangle wave moves Bx at a slope of amplitude*w/3.14 per unit time. Over a half period of
	// about 3.14/w it changes by about amplitude, so from Bx=0 it climbs to roughly amplitude and
	// falls back toward 0. With w=10, dt=0.01 and amplitude 0.001, each step adds about 3.2e-5.
	if(Math.sin(w*t)>0)Bx = Bx+amplitude*w/3.14 *dt;
	if(Math.sin(w*t)<0)Bx = Bx-amplitude*w/3.14 *dt;
}
  } // end of _constraints1
 

  public void resetWave()
  {
	  t=0.0;
	  // Ties the step to the frequency so that w*t advances 0.1 rad per step, about 63 steps per
	  // period for any w; w=0 makes dt infinite.
	  dt = 0.1/w;
	  Bx=0.0;
	  BxOld = 0.0;
	  // Clears the plotted traces so that the restarted wave begins on empty axes, then starts
	  // playing.
	  _view.clearData();
	  _play();
  } // end of resetWave

  public double _method_for_plottingPanel_minimumY() 
  {
    // Plot limits are plus and minus 10^yExp; for example, yExp=-3 gives -0.001 to 0.001.
    return -Math.pow(10,yExp);
  } // end of _method_for_plottingPanel_minimumY 


  public double _method_for_plottingPanel_maximumY() 
  {
    return  Math.pow(10,yExp);
  } // end of _method_for_plottingPanel_maximumY 


  public double _method_for_magneticTrace_y() 
  {
    // Plots the field in millitesla, undoing the division by 1000 in _constraints1.
    return Bx*1000;
  } // end of _method_for_magneticTrace_y 


  public void _method_for_playPauseButton_actionOn() 
  {
     _play();
  } 


  public void _method_for_playPauseButton_actionOff() 
  {
     _pause();
  } 


  public void _method_for_resetButton_action() 
  {
     _reset();
  } 


  public void _method_for_sinWave_action() 
  {
     // Clears the other two shapes so that only one branch of _constraints1 applies, then restarts
     // the wave.
     squareWave = false;
     triangleWave = false;
    resetWave();
  } 


  public void _method_for_squareWave_action() 
  {
     sinWave = false;
     triangleWave = false;
    resetWave();
  } 


  public void _method_for_triangularWave_action() 
  {
     sinWave = false;
     squareWave = false;
     resetWave();
  } 


  public void _method_for_comboBox_action() 
  {
     resetWave();
  } 


  public void _method_for_freq_action() 
  {
     resetWave();
  } 


  public void _method_for_BAmpl_action() 
  {
     resetWave();
  } 


  public int _method_for_BField_numberOfElements() 
  {
    // Matches the number of Location rows, 27 for i=3.
    return i*i*i;
  } // end of _method_for_BField_numberOfElements 


  public double _method_for_BField_sizeX() 
  {
    return Bx*1000;
  } // end of _method_for_BField_sizeX 


  public void _method_for_radius_action() 
  {
    resetWave();
  } 


  public void _method_for_field2_action() 
  {
    resetWave();
  } 


  public void _method_for_angleSlider_action() 
  {
    resetWave();
  } 


  public void _method_for_field_action() 
  {
    resetWave();
  } 

public void _setPageEnabled(String page_name, boolean enable) { 
  boolean found = false;
  // Page names map to the enable flags checked by _initializeModel, _stepModel and _updateModel;
  // an unknown name only prints a warning.
  if ("Init Page".equals(page_name)) { found=true; _isEnabled_initialization1 = enable; }
  if ("Derivative".equals(page_name)) { found=true; _isEnabled_evolution1 = enable; }
  if ("FixRel Page".equals(page_name)) { found=true; _isEnabled_constraints1 = enable; }
  if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+page_name);
}

} // end of class
