/*
 * A mutable rectangle of four float edges, set through public fields, setters or constructors,
 * with a height derived from the vertical edges.
 */
package geometry;

import java.util.List;

public class Rect2 {

	public float left;
	public float top;
	public float right;
	public float bottom;
	
	public Rect2(){
		
	}
	
	/**
	 * Derived as bottom minus top, so top 10 and bottom 30 give 20; nothing orders the edges, so a
	 * swapped pair gives a negative height.
	 */
	public float getHeight(){
		return getBottom() - getTop();
	}
	
	public float getLeft() {
		return left;
	}
	public float getTop() {
		return top;
	}
	public float getRight() {
		return right;
	}
	public float getBottom() {
		return bottom;
	}
	public void setLeft(float left) {
		this.left = left;
	}
	public void setTop(float top) {
		this.top = top;
	}
	public void setRight(float right) {
		this.right = right;
	}
	public void setBottom(float bottom) {
		this.bottom = bottom;
	}

	@Override
	public String toString() {
		return "[" + getLeft() + "," +  getTop() + "," +  getRight() + "," +  getBottom() + "]";
	}

	public Rect2(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Reads elements 0 to 3 as left, top, right and bottom; any elements after index 3 are
	 * ignored.
	 */
	public Rect2(List<Number> rowRectNumbers) {
		this.left = rowRectNumbers.get(0).floatValue();
		this.top = rowRectNumbers.get(1).floatValue();
		this.right = rowRectNumbers.get(2).floatValue();
		this.bottom = rowRectNumbers.get(3).floatValue();
	}	
}
