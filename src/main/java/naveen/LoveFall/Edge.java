/*
 * Holds one start and end integer pair parsed from the lines array.
 */
package naveen.LoveFall;

final class Edge {

		int start;
		int end;
	}
