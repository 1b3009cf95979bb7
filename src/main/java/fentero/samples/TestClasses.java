/*
 * Prints reflection facts about sample values: class name, whether it is an array, its component
 * type and whether it is primitive.
 */
package fentero.samples;

public class TestClasses {
	 /**
	 * @param name Description of object
	 * @param object Object to be examined
	 */
	public static void test(String name, Object object) {
		System.out.println();
		System.out.println("*** " + name + " ***");
		System.out.println("Name of class: " + object.getClass().getName());
		System.out.println("Is Array: " + Boolean.toString(object.getClass().isArray()));
		System.out.println("Component type: " + object.getClass().getComponentType());
		System.out.println("Is Primitive: " + object.getClass().isPrimitive());
	}


	 /**
	 * @param args
	 */
	public static void main(String[] args) {
		 // For byte[] the class name prints as [B and the component type as byte.
		 byte [] alpha = new byte[100];
		 test("Array of bytes", alpha);
		 int [] beta = new int[100];
		 test("Array of int", beta);
		 Integer [] gamma = new Integer[100];
		 test("Array of Integer", gamma);
		 boolean x1 = false;
		 // Primitive arguments are autoboxed to Boolean and Integer, so isPrimitive prints false
		 // and the component type prints null.
		 test("boolean value", x1);
		 test("int value", 2);

	}

}
