/*
 * Collects state/colour pairs into arrays of a fixed capacity and builds a ColorStateList from
 * them.
 */
package color;

import android.content.res.ColorStateList;

/**
 * Collects state/colour pairs, in order, into a ColorStateList.
 */
public class ColorStateListBuilder {
	public final int[][] states;
	public final int[] colors;
	public int count;

	public ColorStateListBuilder(int capacity) {
		states = new int[capacity][];
		colors = new int[capacity];
	}

	public void addState(int[] state, int color) {
		// Pairs keep the order they were added in, and that is the order ColorStateList checks
		// them. The array length set by capacity does not grow.
		states[count] = state;
		colors[count] = color;
		count++;
	}

	public ColorStateList build() {
		return new ColorStateList(states, colors);
	}
}
