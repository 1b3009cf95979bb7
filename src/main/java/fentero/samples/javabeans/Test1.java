/*
 * Bean with one color property that stays null until set; toString always returns alpha.
 */
package fentero.samples.javabeans;

public class Test1 {
	
    String color = null;
    @Override
    public String toString() {
    	return "alpha";
    }
    public String getColor() {
    	return color;
    }
    public void setColor(String value) {
    	color = value;
    }
}
