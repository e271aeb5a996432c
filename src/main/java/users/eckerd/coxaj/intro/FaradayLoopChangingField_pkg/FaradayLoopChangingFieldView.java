/*
 * Binds the public fields of a simulation model to named interface variables and builds two
 * windows of Swing and 3D controls that read and write them. The constructor links the model and
 * this view, resets the model, builds every element, and then registers 19 variable names.
 * read(String) copies one changed interface value into the matching model field. propagateValues
 * pushes model fields back out for each name whose flag is set. blockVariable clears a flag, so
 * propagateValues skips that field until read(String) for the same name or reset() sets it again.
 * reset() restores each element's fixed properties and reopens every flag before the superclass
 * reset.
 */
package users.eckerd.coxaj.intro.FaradayLoopChangingField_pkg;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing3d.ControlArrowSet3D;
import org.colos.ejs.library.control.drawing3d.ControlCylinder3D;
import org.colos.ejs.library.control.drawing3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing3d.DrawingPanel3D;

/**
 * This class is used as a wrapper between the model and the main window.
 * The communication between the interface and the model should run through this class
 */
@SuppressWarnings("all")
class FaradayLoopChangingFieldView extends org.colos.ejs.library.control.EjsControl implements View
{
	/**
	 * Both references are set once in the constructor. _model is the simulation's model cast to
	 * FaradayLoopChangingField, and the model gets this view back through its _view field.
	 */
	private FaradayLoopChangingFieldSimulation _simulation = null;
	private FaradayLoopChangingField _model = null;


  	/**
  	 * Each widget field is assigned in createControl() from the object of the element added under
  	 * the same or a similar name, so all of them are null until createControl() has run. Each cast
  	 * must match the type that element's getObject() returns, or a ClassCastException is thrown
  	 * while the controls are built.
  	 */
  	public java.awt.Component plottingFrame;
  	public PlottingPanel2D plottingPanel;
  	public InteractiveTrace magneticTrace;
  	public InteractiveTrace emfTrace;
  	public javax.swing.JPanel buttonsPanel;
  	public javax.swing.JPanel control;
  	public javax.swing.JButton playPauseButton;
  	public javax.swing.JButton resetButton;
  	public javax.swing.JPanel wave;
  	public javax.swing.JLabel BFieldLabel;
  	public javax.swing.JRadioButton sinWave;
  	public javax.swing.JRadioButton squareWave;
  	public javax.swing.JRadioButton triangularWave;
  	public javax.swing.JPanel sliders;
  	public javax.swing.JPanel panel1;
  	public javax.swing.JLabel label;
  	public javax.swing.JComboBox comboBox;
  	public javax.swing.JPanel panel2;
  	public javax.swing.JLabel label2;
  	public org.colos.ejs.library.control.swing.JSliderDouble freq;
  	public javax.swing.JTextField field3;
  	public javax.swing.JPanel panel3;
  	public javax.swing.JLabel label3;
  	public org.colos.ejs.library.control.swing.JSliderDouble BAmpl;
  	public javax.swing.JTextField field4;
  	public java.awt.Component drawingFrame;
  	public org.opensourcephysics.drawing3d.DrawingPanel3D drawingPanel3D;
  	public org.opensourcephysics.drawing3d.Set BField;
  	public org.opensourcephysics.drawing3d.ElementCylinder cylinder3D;
  	public javax.swing.JPanel buttonsPanel2;
  	public javax.swing.JPanel area;
  	public javax.swing.JLabel r;
  	public org.colos.ejs.library.control.swing.JSliderDouble radius;
  	public javax.swing.JTextField field2;
  	public javax.swing.JPanel angleAdjust;
  	public javax.swing.JLabel angle;
  	public org.colos.ejs.library.control.swing.JSliderDouble angleSlider;
  	public javax.swing.JTextField field;

  	/**
  	 * One flag per registered variable name. While a flag is true, propagateValues may overwrite
  	 * that interface variable with the model value. blockVariable sets it false, and read(String)
  	 * for the same name or reset() sets it true again.
  	 */
  	private boolean __dt_canBeChanged__ = true;
  	private boolean __t_canBeChanged__ = true;
  	private boolean __Bx_canBeChanged__ = true;
  	private boolean __BxOld_canBeChanged__ = true;
  	private boolean __r_canBeChanged__ = true;
  	private boolean __angle_canBeChanged__ = true;
  	private boolean __emf_canBeChanged__ = true;
  	private boolean __i_canBeChanged__ = true;
  	private boolean __xLocation_canBeChanged__ = true;
  	private boolean __yLocation_canBeChanged__ = true;
  	private boolean __Location_canBeChanged__ = true;
  	private boolean __transform_canBeChanged__ = true;
  	private boolean __sinWave_canBeChanged__ = true;
  	private boolean __squareWave_canBeChanged__ = true;
  	private boolean __triangleWave_canBeChanged__ = true;
  	private boolean __yRange_canBeChanged__ = true;
  	private boolean __yExp_canBeChanged__ = true;
  	private boolean __w_canBeChanged__ = true;
  	private boolean __BAmplitude_canBeChanged__ = true;
  
  	public FaradayLoopChangingFieldView(FaradayLoopChangingFieldSimulation _simulation, String _name, java.awt.Frame _frame)
  	{
    		super(_simulation,_name,_frame);
    		this._simulation = _simulation;
    		// getModel() must return a FaradayLoopChangingField, or this cast throws and no view
    		// is built.
    		_model = (FaradayLoopChangingField) _simulation.getModel();
    		// The model gets its back-reference before initialize() and createControl(), so model
    		// code running during either call can already reach this view.
    		_model._view = this;
    		// The action and property strings in createControl() begin with "_model." and refer to
    		// model methods by that name, so the target names given here must stay exactly
    		// "_simulation" and "_model".
    		addTarget("_simulation",_simulation);
    		addTarget("_model",_model);
    		// The model is reset before initialize() and before the first update(), so the first
    		// values pushed to the controls come from the model's reset state.
    		_model._resetModel();
    		initialize();
    		// Model-to-control updates stay off while the controls are built and first filled, so
    		// building widgets does not write their default values back into the model. They are
    		// switched on after the second update().
    		setUpdateSimulation(false);
    		// When jnlp.codebase is not set, System.getProperty returns null and the URL
    		// constructor throws. The empty catch swallows that exception and any other, and the
    		// user codebase is simply left unset.
    		try {
      			setUserCodebase (new java.net.URL(System.getProperty("jnlp.codebase")));
    		} catch (Exception exc) {
    		}
    		// This first update() runs before createControl(), so no widget elements exist yet to
    		// receive values.
    		update();
    		// Swing components are created on the event dispatch thread. Off that thread,
    		// invokeAndWait blocks until createControl() has finished, so the elements exist
    		// before the second update(). If the wait is interrupted or createControl() throws,
    		// only a stack trace is printed and construction continues with whatever elements were
    		// added.
    		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      			createControl();
    		}
    		else {
      			try {
        			javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          				public void run() {
                 				createControl();
            				}
        			});
      			} catch (java.lang.reflect.InvocationTargetException exc) {
         			exc.printStackTrace();
      			} catch (java.lang.InterruptedException exc2) {
        			exc2.printStackTrace();
      			}
    		}
    		// Menu entries are added only after the elements exist, so they can cover every
    		// element created above.
    		addElementsMenuEntries();
    		// The second update() fills the newly created widgets from the model. Only after that
    		// is writing back to the model turned on.
    		update();
    		setUpdateSimulation(true);
    		// Each name registered here has a branch in read(String), propagateValues and
    		// blockVariable, and a flag of its own. A new model variable needs its own entry in
    		// all four places, and the strings must match exactly.
    		addListener("dt");
    		addListener("t");
    		addListener("Bx");
    		addListener("BxOld");
    		addListener("r");
    		addListener("angle");
    		addListener("emf");
    		addListener("i");
    		addListener("xLocation");
    		addListener("yLocation");
    		addListener("Location");
    		addListener("transform");
    		addListener("sinWave");
    		addListener("squareWave");
    		addListener("triangleWave");
    		addListener("yRange");
    		addListener("yExp");
    		addListener("w");
    		addListener("BAmplitude");
  	}

  	/**
  	 * The no-argument form does nothing. All copying into the model happens one variable at a time
  	 * in read(String).
  	 */
  	public void read() {

  	}
  
  	/**
  	 * The tests are separate ifs, not else-ifs, so every call checks all 19 names. An unknown name
  	 * matches nothing and changes nothing. After a copy, the variable's flag is set true, which
  	 * undoes an earlier blockVariable for that name.
  	 */
  	public void read(String _variable) {
    		if ("dt".equals(_variable)) {
      			_model.dt = getDouble("dt");
      			__dt_canBeChanged__ = true;
    		}
    		if ("t".equals(_variable)) {
      			_model.t = getDouble("t");
      			__t_canBeChanged__ = true;
    		}
    		if ("Bx".equals(_variable)) {
      			_model.Bx = getDouble("Bx");
      			__Bx_canBeChanged__ = true;
    		}
    		if ("BxOld".equals(_variable)) {
      			_model.BxOld = getDouble("BxOld");
      			__BxOld_canBeChanged__ = true;
    		}
    		if ("r".equals(_variable)) {
      			_model.r = getDouble("r");
      			__r_canBeChanged__ = true;
    		}
    		if ("angle".equals(_variable)) {
      			_model.angle = getDouble("angle");
      			__angle_canBeChanged__ = true;
    		}
    		if ("emf".equals(_variable)) {
      			_model.emf = getDouble("emf");
      			__emf_canBeChanged__ = true;
    		}
    		if ("i".equals(_variable)) {
      			// i is read with getInt, like yExp further down. The other scalar model fields are
      			// doubles, apart from transform (a String) and the three wave booleans.
      			_model.i = getInt("i");
      			__i_canBeChanged__ = true;
    		}
    		if ("xLocation".equals(_variable)) {
      			// The values are copied into the model's existing array instead of replacing it,
      			// so the model keeps its own array and length. Only min(interface length, model
      			// length) elements are copied. For example, 5 values into a model array of 3 fill
      			// indexes 0 to 2, while 2 values leave index 2 as it was.
      			double[] _array = (double[]) getValue("xLocation").getObject();
      			int _length = _array.length;
      			if (_length>_model.xLocation.length) _length = _model.xLocation.length;
      			for (int _index=0; _index<_length; _index++)
        			_model.xLocation[_index] = _array[_index];
      			__xLocation_canBeChanged__ = true;
    		}
    		if ("yLocation".equals(_variable)) {
      			double[] _array = (double[]) getValue("yLocation").getObject();
      			int _length = _array.length;
      			if (_length>_model.yLocation.length) _length = _model.yLocation.length;
      			for (int _index=0; _index<_length; _index++)
        			_model.yLocation[_index] = _array[_index];
      			__yLocation_canBeChanged__ = true;
    		}
    		if ("Location".equals(_variable)) {
      			// Rows are limited to the smaller row count, and each row's columns are limited
      			// separately against that model row. For example, a 4x3 interface array copied
      			// into a 2x3 model array fills only the model's two rows. A shorter row leaves the
      			// rest of that model row unchanged.
      			double[][] _array = (double[][]) getValue("Location").getObject();
      			int _length = _array.length;
      			if (_length>_model.Location.length) _length = _model.Location.length;
      			for (int _index=0; _index<_length; _index++) {
        				int _length2 = _array[_index].length;
        				if (_length2>_model.Location[_index].length) _length2 = _model.Location[_index].length;
        				for (int _index2=0; _index2<_length2; _index2++) {
          					_model.Location[_index][_index2] = _array[_index][_index2];
        				}
      			}
      			__Location_canBeChanged__ = true;
    		}
    		if ("transform".equals(_variable)) {
      			// transform is the string that cylinder3D reads through its "%transform%"
      			// transformation property.
      			_model.transform = getString("transform");
      			__transform_canBeChanged__ = true;
    		}
    		if ("sinWave".equals(_variable)) {
      			// The three wave booleans are copied separately. Nothing here keeps them exclusive
      			// of one another.
      			_model.sinWave = getBoolean("sinWave");
      			__sinWave_canBeChanged__ = true;
    		}
    		if ("squareWave".equals(_variable)) {
      			_model.squareWave = getBoolean("squareWave");
      			__squareWave_canBeChanged__ = true;
    		}
    		if ("triangleWave".equals(_variable)) {
      			_model.triangleWave = getBoolean("triangleWave");
      			__triangleWave_canBeChanged__ = true;
    		}
    		if ("yRange".equals(_variable)) {
      			_model.yRange = getDouble("yRange");
      			__yRange_canBeChanged__ = true;
    		}
    		if ("yExp".equals(_variable)) {
      			_model.yExp = getInt("yExp");
      			__yExp_canBeChanged__ = true;
    		}
    		if ("w".equals(_variable)) {
      			_model.w = getDouble("w");
      			__w_canBeChanged__ = true;
    		}
    		if ("BAmplitude".equals(_variable)) {
      			_model.BAmplitude = getDouble("BAmplitude");
      			__BAmplitude_canBeChanged__ = true;
    		}
  	}
  
  	/**
  	 * The simulation's running state is published first as _isPlaying and _isPaused.
  	 * playPauseButton is bound to _isPaused and picks its image and action from it. After that,
  	 * each model field goes out only if its flag is true. Arrays are passed as the model's own
  	 * array objects.
  	 */
  	public void propagateValues() {
    		setValue("_isPlaying", _simulation.isPlaying());
    		setValue("_isPaused", _simulation.isPaused());
    		if (__dt_canBeChanged__) setValue("dt",_model.dt);
    		if (__t_canBeChanged__) setValue("t",_model.t);
    		if (__Bx_canBeChanged__) setValue("Bx",_model.Bx);
    		if (__BxOld_canBeChanged__) setValue("BxOld",_model.BxOld);
    		if (__r_canBeChanged__) setValue("r",_model.r);
    		if (__angle_canBeChanged__) setValue("angle",_model.angle);
    		if (__emf_canBeChanged__) setValue("emf",_model.emf);
    		if (__i_canBeChanged__) setValue("i",_model.i);
    		// The three arrays are handed over by reference, which matches read(String) copying
    		// into these same model arrays rather than replacing them.
    		if (__xLocation_canBeChanged__) setValue("xLocation",_model.xLocation);
    		if (__yLocation_canBeChanged__) setValue("yLocation",_model.yLocation);
    		if (__Location_canBeChanged__) setValue("Location",_model.Location);
    		if (__transform_canBeChanged__) setValue("transform",_model.transform);
    		if (__sinWave_canBeChanged__) setValue("sinWave",_model.sinWave);
    		if (__squareWave_canBeChanged__) setValue("squareWave",_model.squareWave);
    		if (__triangleWave_canBeChanged__) setValue("triangleWave",_model.triangleWave);
    		if (__yRange_canBeChanged__) setValue("yRange",_model.yRange);
    		if (__yExp_canBeChanged__) setValue("yExp",_model.yExp);
    		if (__w_canBeChanged__) setValue("w",_model.w);
    		if (__BAmplitude_canBeChanged__) setValue("BAmplitude",_model.BAmplitude);
  	}

  	/**
  	 * Only the matching flag is cleared, and an unknown name clears nothing. The variable stays
  	 * blocked in propagateValues until read(String) for that name or reset() sets its flag again.
  	 */
  	public void blockVariable(String _variable) {
    		if ("dt".equals(_variable)) __dt_canBeChanged__ = false;
    		if ("t".equals(_variable)) __t_canBeChanged__ = false;
    		if ("Bx".equals(_variable)) __Bx_canBeChanged__ = false;
    		if ("BxOld".equals(_variable)) __BxOld_canBeChanged__ = false;
    		if ("r".equals(_variable)) __r_canBeChanged__ = false;
    		if ("angle".equals(_variable)) __angle_canBeChanged__ = false;
    		if ("emf".equals(_variable)) __emf_canBeChanged__ = false;
    		if ("i".equals(_variable)) __i_canBeChanged__ = false;
    		if ("xLocation".equals(_variable)) __xLocation_canBeChanged__ = false;
    		if ("yLocation".equals(_variable)) __yLocation_canBeChanged__ = false;
    		if ("Location".equals(_variable)) __Location_canBeChanged__ = false;
    		if ("transform".equals(_variable)) __transform_canBeChanged__ = false;
    		if ("sinWave".equals(_variable)) __sinWave_canBeChanged__ = false;
    		if ("squareWave".equals(_variable)) __squareWave_canBeChanged__ = false;
    		if ("triangleWave".equals(_variable)) __triangleWave_canBeChanged__ = false;
    		if ("yRange".equals(_variable)) __yRange_canBeChanged__ = false;
    		if ("yExp".equals(_variable)) __yExp_canBeChanged__ = false;
    		if ("w".equals(_variable)) __w_canBeChanged__ = false;
    		if ("BAmplitude".equals(_variable)) __BAmplitude_canBeChanged__ = false;
  	}

  
  	/**
  	 * Elements are added parent first, because a child names its container through the "parent"
  	 * property. Each element also gets updateAfterModelAction() as a second action. A value
  	 * written as "%...%" makes the property read a model method or variable instead of a constant.
  	 * Plain names such as "t", "emf" or "r" bind to the interface variables registered in the
  	 * constructor.
  	 */
  	private void createControl() {
    		// A hidden 100x100 frame is added first under its own name, with waitForReset set and
    		// visible set to false. It is never stored in a field.
    		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false")
              .setProperty("background","green").setProperty("size","100,100");
    		// This frame has exit set to true. It holds the plot in the centre and the control
    		// strip in the south.
    		plottingFrame = (java.awt.Component) addElement(new ControlFrame(),"plottingFrame")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("exit","true").setProperty("waitForReset","true")
              .setProperty("title","Plot").setProperty("layout","border").setProperty("visible","true")
              .setProperty("location","383,57").setProperty("size","510,423").getObject();
    		// X autoscales, but Y does not. The Y limits come from two model methods, so the
    		// vertical range changes only when the model returns new bounds.
    		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","plottingFrame")
              .setProperty("autoscaleX","true").setProperty("autoscaleY","false")
              .setProperty("minimumY","%_model._method_for_plottingPanel_minimumY()%")
              .setProperty("maximumY","%_model._method_for_plottingPanel_maximumY()%")
              .setProperty("title","Magnetic field (red) and emf (blue) vs Time")
              .setProperty("titleX","Time").setProperty("titleY","B (mT) and emf (V)").getObject();
	    	// Both traces use t as x and keep at most 500 points. norepeat and connected are both
	    	// set. The red trace takes its y from a model method, and the blue one takes y
	    	// straight from emf.
	    	magneticTrace = (InteractiveTrace) addElement(new ControlTrace(),"magneticTrace")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","plottingPanel").setProperty("x","t")
              .setProperty("y","%_model._method_for_magneticTrace_y()%").setProperty("maxpoints","500")
              .setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED").getObject();
    		emfTrace = (InteractiveTrace) addElement(new ControlTrace(),"emfTrace")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","plottingPanel").setProperty("x","t").setProperty("y","emf")
              .setProperty("maxpoints","500").setProperty("norepeat","true").setProperty("connected","true")
              .setProperty("color","BLUE").getObject();
    		buttonsPanel = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","south").setProperty("parent","plottingFrame")
              .setProperty("layout","GRID:1,3,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    		// The size "0,0" is also reapplied in reset().
    		control = (javax.swing.JPanel) addElement(new ControlPanel(),"control")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","buttonsPanel").setProperty("layout","HBOX")
              .setProperty("size","0,0").getObject();
   		// The button is bound to _isPaused, which propagateValues sets. actionOn and actionOff
   		// each call their own model method, and the button swaps between the play and pause
   		// images.
   		playPauseButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"playPauseButton")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","west").setProperty("parent","control")
              .setProperty("variable","_isPaused")
              .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
              .setProperty("actionOn","_model._method_for_playPauseButton_actionOn()")
              .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
              .setProperty("actionOff","_model._method_for_playPauseButton_actionOff()").getObject();
    		// The reset button only calls a model method. The interface flags are reopened
    		// separately in reset().
    		resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","control")
              .setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
              .setProperty("action","_model._method_for_resetButton_action()").getObject();
    		wave = (javax.swing.JPanel) addElement(new ControlPanel(),"wave")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","buttonsPanel").setProperty("layout","GRID:4,1,0,0").getObject();
    		BFieldLabel = (javax.swing.JLabel) addElement(new ControlLabel(),"BFieldLabel")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","wave").setProperty("text","B Field:").setProperty("font","Monospaced,BOLD,12").getObject();
    		// Each of the three radio buttons is bound to its own boolean and calls its own model
    		// action, and each starts with selected set to true.
    		sinWave = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"sinWave")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","north").setProperty("parent","wave")
              .setProperty("variable","sinWave").setProperty("selected","true")
              .setProperty("text","sine").setProperty("action","_model._method_for_sinWave_action()").getObject();
    		squareWave = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"squareWave")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","wave")
              .setProperty("variable","squareWave").setProperty("selected","true")
              .setProperty("text","square").setProperty("action","_model._method_for_squareWave_action()").getObject();
    		triangularWave = (javax.swing.JRadioButton) addElement(new ControlRadioButton(),"triangularWave")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","south").setProperty("parent","wave")
              .setProperty("variable","triangleWave").setProperty("selected","true")
              .setProperty("text","triangle").setProperty("action","_model._method_for_triangularWave_action()").getObject();
    		sliders = (javax.swing.JPanel) addElement(new ControlPanel(),"sliders")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","buttonsPanel").setProperty("layout","VBOX").getObject();
    		panel1 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel1")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","sliders").setProperty("layout","border").getObject();
    		label = (javax.swing.JLabel) addElement(new ControlLabel(),"label")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","west").setProperty("parent","panel1").setProperty("text","y Range = 1 E ").getObject();
    		// The options -3 to 3 are bound to the int yExp, with a default of 0. Beside the label
    		// "y Range = 1 E ", the chosen exponent completes the text. For example, 2 reads as "1
    		// E 2".
    		comboBox = (javax.swing.JComboBox) addElement(new ControlComboBox(),"comboBox")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","panel1")
              .setProperty("options","-3;-2;-1;0;1;2;3").setProperty("variable","yExp")
              .setProperty("value","0").setProperty("action","_model._method_for_comboBox_action()").getObject();
    		panel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel2")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","sliders").setProperty("layout","border").getObject();
    		label2 = (javax.swing.JLabel) addElement(new ControlLabel(),"label2")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","west").setProperty("parent","panel2").setProperty("text","Freq").getObject();
    		// The slider sets w between 10 and 1000. field3 shows the same w read-only with the
    		// pattern "0000", so w = 50 appears as "0050".
    		freq = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"freq")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","panel2")
              .setProperty("variable","w").setProperty("minimum","10").setProperty("maximum","1000")
              .setProperty("action","_model._method_for_freq_action()").getObject();
    		field3 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"field3")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","east").setProperty("parent","panel2")
              .setProperty("variable","w").setProperty("format","0000").setProperty("editable","false").getObject();
    		panel3 = (javax.swing.JPanel) addElement(new ControlPanel(),"panel3")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","sliders").setProperty("layout","border").getObject();
    		label3 = (javax.swing.JLabel) addElement(new ControlLabel(),"label3")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","west").setProperty("parent","panel3").setProperty("text","B (mT)").getObject();
    		// The B amplitude slider is limited to 1.0–3.0, and field4 shows the same BAmplitude
    		// read-only.
    		BAmpl = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"BAmpl")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","panel3")
              .setProperty("variable","BAmplitude").setProperty("minimum","1.0")
              .setProperty("maximum","3.0").setProperty("action","_model._method_for_BAmpl_action()").getObject();
    		field4 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"field4")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","east").setProperty("parent","panel3")
              .setProperty("variable","BAmplitude").setProperty("editable","false").getObject();
    		drawingFrame = (java.awt.Component) addElement(new ControlFrame(),"drawingFrame")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("waitForReset","true").setProperty("title","Loop in Field")
              .setProperty("layout","border").setProperty("visible","true")
              .setProperty("location","213,373").setProperty("size","312,308").getObject();
    		// The 3D view is a fixed cube from -3 to 3 on each axis. The camera angles and
    		// distance are constants, and reset() writes them again.
    		drawingPanel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"drawingPanel3D")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","center").setProperty("parent","drawingFrame")
              .setProperty("minimumX","-3").setProperty("maximumX","3").setProperty("minimumY","-3")
              .setProperty("maximumY","3").setProperty("minimumZ","-3").setProperty("maximumZ","3")
              .setProperty("cameraAzimuth","-1.1599999999999953")
              .setProperty("cameraAltitude","0.11420367320510241")
              .setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0")
              .setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0")
              .setProperty("cameraDistanceToScreen","14.12").getObject();
    		// The arrow count comes from a model method, and the positions come from the Location
    		// 2D array. The X length comes from another model method, and sizeY and sizeZ are 0,
    		// so every arrow lies along X.
    		BField = (org.opensourcephysics.drawing3d.Set) addElement(new ControlArrowSet3D(),"BField")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","drawingPanel3D").setProperty("numberOfElements","%_model._method_for_BField_numberOfElements()%")
              .setProperty("position","Location").setProperty("sizeX","%_model._method_for_BField_sizeX()%")
              .setProperty("sizeY","0").setProperty("sizeZ","0")
              .setProperty("lineColor","GREEN").setProperty("fillColor","GREEN").getObject();
    		// The loop is a cylinder at the origin with both ends open and a height of 0.2. sizeX
    		// and sizeY are both bound to r. Its orientation comes from the model's transform
    		// string.
    		cylinder3D = (org.opensourcephysics.drawing3d.ElementCylinder) addElement(new ControlCylinder3D(),"cylinder3D")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","drawingPanel3D").setProperty("x","0").setProperty("y","0")
              .setProperty("z","0").setProperty("sizeX","r").setProperty("sizeY","r").setProperty("sizeZ","0.2")
              .setProperty("transformation","%transform%").setProperty("enabledPosition","true")
              .setProperty("closedTop","false").setProperty("closedBottom","false")
              .setProperty("lineColor","BLUE").getObject();
    		buttonsPanel2 = (javax.swing.JPanel) addElement(new ControlPanel(),"buttonsPanel2")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","south").setProperty("parent","drawingFrame")
              .setProperty("layout","GRID:2,1,10,10").setProperty("visible","true")
              .setProperty("borderType","LOWERED_ETCHED").getObject();
    		area = (javax.swing.JPanel) addElement(new ControlPanel(),"area")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","buttonsPanel2").setProperty("layout","FLOW:right,10,10").getObject();
    		r = (javax.swing.JLabel) addElement(new ControlLabel(),"r")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","area").setProperty("text","r").getObject();
    		// The radius slider limits r to 1.0–3.0. field2 shows r with the pattern "0.0", so r =
    		// 2 appears as "2.0". It has no "editable" setting, and it has its own model action.
    		radius = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"radius")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","area").setProperty("variable","r")
              .setProperty("minimum","1.0").setProperty("maximum","3.0").setProperty("action","_model._method_for_radius_action()").getObject();
    		field2 = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"field2")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","area").setProperty("variable","r").setProperty("format","0.0")
              .setProperty("action","_model._method_for_field2_action()").getObject();
    		angleAdjust = (javax.swing.JPanel) addElement(new ControlPanel(),"angleAdjust")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","east").setProperty("parent","buttonsPanel2").setProperty("layout","FLOW:center,10,10").getObject();
    		angle = (javax.swing.JLabel) addElement(new ControlLabel(),"angle")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","angleAdjust").setProperty("text","angle").getObject();
    		// The angle slider covers 0–90. The editable field shows angle with "00", so 5 appears
    		// as "05". Both call their own model actions.
    		angleSlider = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"angleSlider")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("parent","angleAdjust").setProperty("variable","angle")
              .setProperty("minimum","0").setProperty("maximum","90").setProperty("action","_model._method_for_angleSlider_action()").getObject();
    		field = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"field")
              .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
              .setProperty("position","east").setProperty("parent","angleAdjust")
              .setProperty("variable","angle").setProperty("format","00").setProperty("editable","true")
              .setProperty("action","_model._method_for_field_action()").getObject();
  	}

  	/**
  	 * Only constant properties are reapplied here. Parents, variable bindings, actions and "%...%"
  	 * expressions are set only in createControl() and are not restored.
  	 */
  	@Override
  	public void reset() {
    		getElement("plottingFrame").setProperty("title","Plot").setProperty("visible","true");

    		getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","false")
                 .setProperty("title","Magnetic field (red) and emf (blue) vs Time")
                 .setProperty("titleX","Time").setProperty("titleY","B (mT) and emf (V)");

    		getElement("magneticTrace").setProperty("maxpoints","500")
                 .setProperty("norepeat","true").setProperty("connected","true").setProperty("color","RED");

    		getElement("emfTrace").setProperty("maxpoints","500").setProperty("norepeat","true")
                 .setProperty("connected","true").setProperty("color","BLUE");

    		getElement("buttonsPanel").setProperty("borderType","LOWERED_ETCHED");

    		getElement("control").setProperty("size","0,0");

   		getElement("playPauseButton")
                 .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
                 .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");

    		getElement("resetButton").setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif");

    		// A bare getElement call like this one sets no property.
    		getElement("wave");

    		getElement("BFieldLabel").setProperty("text","B Field:").setProperty("font","Monospaced,BOLD,12");

    		getElement("sinWave").setProperty("selected","true").setProperty("text","sine");

    		getElement("squareWave").setProperty("selected","true").setProperty("text","square");

    		getElement("triangularWave").setProperty("selected","true").setProperty("text","triangle");

    		getElement("sliders");

    		getElement("panel1");

    		getElement("label").setProperty("text","y Range = 1 E ");

    		getElement("comboBox").setProperty("options","-3;-2;-1;0;1;2;3")
                 .setProperty("variable","yExp").setProperty("value","0");

    		getElement("panel2");

    		getElement("label2").setProperty("text","Freq");

    		getElement("freq").setProperty("minimum","10").setProperty("maximum","1000");

    		getElement("field3").setProperty("format","0000").setProperty("editable","false");

    		getElement("panel3");

    		getElement("label3").setProperty("text","B (mT)");

    		getElement("BAmpl").setProperty("minimum","1.0").setProperty("maximum","3.0");

    		getElement("field4").setProperty("editable","false");

    		getElement("drawingFrame").setProperty("title","Loop in Field").setProperty("visible","true");

    		getElement("drawingPanel3D").setProperty("minimumX","-3").setProperty("maximumX","3")
                 .setProperty("minimumY","-3").setProperty("maximumY","3")
                 .setProperty("minimumZ","-3").setProperty("maximumZ","3")
                 .setProperty("cameraAzimuth","-1.1599999999999953")
                 .setProperty("cameraAltitude","0.11420367320510241")
                 .setProperty("cameraFocusX","0.0").setProperty("cameraFocusY","0.0")
                 .setProperty("cameraFocusZ","0.0").setProperty("cameraRotation","0.0")
                 .setProperty("cameraDistanceToScreen","14.12");

    		getElement("BField").setProperty("sizeY","0").setProperty("sizeZ","0")
                 .setProperty("lineColor","GREEN").setProperty("fillColor","GREEN");

    		getElement("cylinder3D").setProperty("x","0").setProperty("y","0").setProperty("z","0").setProperty("sizeZ","0.2").setProperty("enabledPosition","true")
                 .setProperty("closedTop","false").setProperty("closedBottom","false").setProperty("lineColor","BLUE");

    		getElement("buttonsPanel2").setProperty("visible","true").setProperty("borderType","LOWERED_ETCHED");

    		getElement("area");

    		getElement("r").setProperty("text","r");

    		getElement("radius").setProperty("minimum","1.0").setProperty("maximum","3.0");

    		getElement("field2").setProperty("format","0.0");

    		getElement("angleAdjust");

    		getElement("angle").setProperty("text","angle");

    		getElement("angleSlider").setProperty("minimum","0").setProperty("maximum","90");

    		getElement("field").setProperty("format","00").setProperty("editable","true");

		// Every flag is reopened, so any variable still blocked by blockVariable is pushed from
		// the model again in the next propagateValues.
		__dt_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__Bx_canBeChanged__ = true;
		__BxOld_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__angle_canBeChanged__ = true;
		__emf_canBeChanged__ = true;
		__i_canBeChanged__ = true;
		__xLocation_canBeChanged__ = true;
		__yLocation_canBeChanged__ = true;
		__Location_canBeChanged__ = true;
		__transform_canBeChanged__ = true;
		__sinWave_canBeChanged__ = true;
		__squareWave_canBeChanged__ = true;
		__triangleWave_canBeChanged__ = true;
		__yRange_canBeChanged__ = true;
		__yExp_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__BAmplitude_canBeChanged__ = true;
    		// The superclass reset runs last, after the element properties and flags above are
    		// restored.
    		super.reset();
  	}

}
