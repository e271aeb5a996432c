// The project's stand-in for the simulation runtime's View interface.
package org.colos.ejs.library;

import java.awt.Component;

/** The calls that the simulation and the runtime make on a generated view. */
public interface View {
  void update();

  void reset();

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  void clearData();

  Component getComponent(String name);
}
