/*
 * Immutable rectangle of four float edges with value equality: equals compares each edge with
 * Float.compare, so NaN equals NaN and 0.0f differs from -0.0f. hashCode follows the same rule, so
 * equal boxes hash alike.
 */
package app.graphics;

public final class ViewBox {

	public final float left;
	public final float top;
	public final float right;
	public final float bottom;

	public ViewBox(float left, float top, float right, float bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ViewBox)) {
			return false;
		}
		final ViewBox other = (ViewBox) obj;
		if (Float.compare(left, other.left) != 0) {
			return false;
		}
		if (Float.compare(top, other.top) != 0) {
			return false;
		}
		if (Float.compare(right, other.right) != 0) {
			return false;
		}
		if (Float.compare(bottom, other.bottom) != 0) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the edges in field order as ((left*31 + top)*31 + right)*31 + bottom, each term
		// from Float.hashCode.
		int result = Float.hashCode(left) * 31;
		result = (result + Float.hashCode(top)) * 31;
		result = (result + Float.hashCode(right)) * 31;
		return Float.hashCode(bottom) + result;
	}

	@Override
	public String toString() {
		return new StringBuilder("ViewBox(left=").append(left).append(", top=").append(top)
				.append(", right=").append(right).append(", bottom=").append(bottom).append(')').toString();
	}

}
