package app.graphics;

import android.graphics.Canvas;

import app.imageload.ImageSource;

import svg.RenderOptions;
import svg.SvgDocument;
import svg.SvgRenderer;

public final class CanvasDrawable implements ImageSource {
	public final SvgDocument     drawable;
	public final RenderOptions bounds;
	public final int width, height;

	public CanvasDrawable(SvgDocument drawable, RenderOptions bounds, int width, int height) {
		this.drawable = drawable;
		this.bounds = bounds;
		this.width  = width;
		this.height = height;
	}

	@Override public long getSize() {
		// Reports a fixed size of 2048 regardless of width and height.
		return 2048L;
	}

	@Override public int getWidth() {
		return width;
	}

	@Override public int getHeight() {
		return height;
	}

	@Override public boolean isOpaque() {
		return true;
	}

	@Override public void draw(Canvas canvas) {
		RenderOptions bo = this.bounds;
		// Null bounds get fresh options on each draw; a view port set below for shared options is
		// cleared after the draw, so each canvas gets its own size.
		if (bo == null) bo = new RenderOptions();
		boolean canvasPort = bo.viewPort == null;
		// default to the full canvas when no view port is set
		if (canvasPort) bo.viewPort = new SvgDocument.Box(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
		new SvgRenderer(canvas).render(drawable, bo);
		if (canvasPort) bo.viewPort = null;
	}


}
