// Stand-in for the B4A runtime (no registry serves it): the size and scale of the display.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;

	// the diagonal in inches
	public double getApproximateScreenSize() {
		return Math.sqrt(Width * Width + Height * Height) / 160 / Scale;
	}
}
