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
		// Null bounds get fresh options on each draw; otherwise the view port set below stays on
		// the shared options, so later draws keep the first canvas size.
		if (bo == null) bo = new RenderOptions();
		// default to the full canvas when no view port is set
		if (bo.viewPort == null) bo.viewPort = new SvgDocument.Box(0.0F, 0.0F, canvas.getWidth(), canvas.getHeight());
		new SvgRenderer(canvas).render(drawable, bo);
	}


}
