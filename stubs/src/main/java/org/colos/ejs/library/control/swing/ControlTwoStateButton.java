// The project's stand-in for the simulation runtime's ControlTwoStateButton class.
package org.colos.ejs.library.control.swing;

/**
 * A button bound to a boolean variable: while it is true the button shows imageOn and a click runs
 * actionOn; while it is false it shows imageOff and a click runs actionOff.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean state = true;

  @Override
  protected void clicked() {
    boolean wasOn = state;
    state = !wasOn;
    showState();
    userChange(state, wasOn ? "actionOn" : "actionOff");
  }

  private void showState() {
    String image = getProperty(state ? "imageOn" : "imageOff");
    button.setIcon(image == null ? null : icon(image));
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": state = toBoolean(value); showState(); break;
      case "imageOn": case "imageOff": showState(); break;
      default: super.apply(property, value);
    }
  }
}
