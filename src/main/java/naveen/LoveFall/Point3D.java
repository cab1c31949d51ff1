/*
 * Mutable x, y and z coordinates for model vertices and their projections.
 */
package naveen.LoveFall;

final class Point3D {

		float x;
		float y;
		float z;
	}
