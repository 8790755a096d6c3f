/*
 * Lists the six layout strategy constants Form2, Form3, Horizontal, Vertical, Grid and Css, in
 * declaration order.
 */
package net.pelnono.app.pos.backoffice.datatypes;

@SuppressWarnings("all")
public enum LayoutingStrategies {
  Form2,
  
  Form3,
  
  Horizontal,
  
  Vertical,
  
  Grid,
  
  Css;
}
