/*
 * Builds the simulation that drives the Faraday loop model. The constructor links the model,
 * creates its view, sets 10 frames per second and the model's steps per display, resets with
 * autoplay off, adds the description page and chooses a locale. setViewLocale fills in the titles,
 * labels, images and number formats of the view's elements. getWindowsList and getMainWindow name
 * its two windows, and initMoodle opens a Moodle connection only when the applet supplies every
 * needed parameter.
 */
package users.eckerd.coxaj.intro.FaradayLoopChangingField_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class FaradayLoopChangingFieldSimulation extends Simulation 
{  
  private FaradayLoopChangingFieldView mMainView;

  public FaradayLoopChangingFieldSimulation(final FaradayLoopChangingField _model, 
		final String startPanelName, final Frame topLevel, final URL codeBase, final boolean autoplayFirst) 
  {
    videoUtil = new VideoUtil();
    try {
      // Under-EJS mode follows the osp_ejs system property and falls back to false if reading the
      // property throws.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception ignored) {
      setUnderEjs(false);
    }
    setCodebase(codeBase);
    setModel(_model);
    // Associate _model and model and define simulation
    _model._simulation = this;
    mMainView = _model._view = new FaradayLoopChangingFieldView(this,startPanelName,topLevel);
    setView(_model._view);
	// When running as an applet, the applet captures the plottingFrame window.
	if (_model._isApplet()) _model._getApplet().captureWindow(_model,"plottingFrame");
    setFPS(10);
    // Steps per display comes from the model's _getPreferredStepsPerDisplay, which returns 1.
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

    // Both branches reset the model and switch autoplay off; only the order differs, with autoplay
    // turned off before the reset when autoplayFirst is true.
    if (autoplayFirst) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
    addDescriptionPage("Intro Page",679,297,true);
    recreateDescriptionPanel();
    // An applet locale parameter selects the locale; otherwise the current locale item is applied
    // again.
    if (_model._getApplet()!=null && _model._getApplet().getParameter("locale")!=null)
       setLocaleItem(LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    else
      setLocaleItem(getLocaleItem(),false);
  }
  
	/** Method to configure all views to a particular locale */
	@Override
	protected void setViewLocale() 
	{
//  Need to configure all views for this simulation.
    	
        mMainView.getConfigurableElement("plottingFrame").setProperty("title","Plot").setProperty("size","510,423");
        // The y-axis title gives B in mT, matching the Bx*1000 that the model supplies to the
        // magnetic trace.
        mMainView.getConfigurableElement("plottingPanel").setProperty("title","Magnetic field (red) and emf (blue) vs Time").setProperty("titleX","Time").setProperty("titleY","B (mT) and emf (V)");
        mMainView.getConfigurableElement("magneticTrace");
        mMainView.getConfigurableElement("emfTrace");
        mMainView.getConfigurableElement("buttonsPanel");
        mMainView.getConfigurableElement("control").setProperty("size","0,0");
        mMainView.getConfigurableElement("playPauseButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
        mMainView.getConfigurableElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");
        mMainView.getConfigurableElement("wave");
        mMainView.getConfigurableElement("BFieldLabel").setProperty("text","B Field:");
        mMainView.getConfigurableElement("sinWave").setProperty("text","sine");
        mMainView.getConfigurableElement("squareWave").setProperty("text","square");
        mMainView.getConfigurableElement("triangularWave").setProperty("text","triangle");
        mMainView.getConfigurableElement("sliders");
        mMainView.getConfigurableElement("panel1");
        mMainView.getConfigurableElement("label").setProperty("text","y Range = 1 E ");
        // Offers the exponents -3 to 3, starting at 0, which is also yExp's default.
        mMainView.getConfigurableElement("comboBox").setProperty("options","-3;-2;-1;0;1;2;3").setProperty("value","0");
        mMainView.getConfigurableElement("panel2");
        mMainView.getConfigurableElement("label2").setProperty("text","Freq");
        mMainView.getConfigurableElement("freq");
        mMainView.getConfigurableElement("field3").setProperty("format","0000");
        mMainView.getConfigurableElement("panel3");
        mMainView.getConfigurableElement("label3").setProperty("text","B (mT)");
        mMainView.getConfigurableElement("BAmpl");
        mMainView.getConfigurableElement("field4");
        mMainView.getConfigurableElement("drawingFrame").setProperty("title","Loop in Field").setProperty("size","312,308");
        mMainView.getConfigurableElement("drawingPanel3D");
        mMainView.getConfigurableElement("BField");
        mMainView.getConfigurableElement("cylinder3D");
        mMainView.getConfigurableElement("buttonsPanel2");
        mMainView.getConfigurableElement("area");
        mMainView.getConfigurableElement("r").setProperty("text","r");
        mMainView.getConfigurableElement("radius");
        mMainView.getConfigurableElement("field2").setProperty("format","0.0");
        mMainView.getConfigurableElement("angleAdjust");
        mMainView.getConfigurableElement("angle").setProperty("text","angle");
        mMainView.getConfigurableElement("angleSlider");
        mMainView.getConfigurableElement("field").setProperty("format","00");
    	// The base class is called only after the element properties are set.
    	super.setViewLocale();
	}


	/** Method to return the windows of this simulation */
	@Override
	public List<String> getWindowsList() 
	{
		List<String> list = new ArrayList<String>();
        // Both windows are listed, with plottingFrame, the main window, first.
        list.add("plottingFrame");
        list.add("drawingFrame");
		return list;
	}


	/** Method to return the main window of the simulation */
	@Override
	public String getMainWindow() { return "plottingFrame"; }

	@Override
	public LauncherApplet initMoodle() {
		final LauncherApplet applet =  super.initMoodle();
		// A MoodleConnection is created only when there is an applet and all six parameters are
		// present. Otherwise the moodle field is left as it was, and the base result is returned
		// unchanged.
		if ((applet!=null)  &&
				 (applet.getParameter("moodle_upload_file")!=null) &&
				 (applet.getParameter("ejsapp_id")!=null) &&
				 (applet.getParameter("user_id")!=null) &&
				 (applet.getParameter("context_id")!=null) &&
				 (applet.getParameter("language")!=null) &&
				 (applet.getParameter("username")!=null)){
			 moodle = new MoodleConnection(applet, this);
		}
		return applet;
	}
}
