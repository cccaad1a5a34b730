/*
 * Paints a single-channel brush mask on the GPU and keeps two bounded undo/redo histories for it.
 * handleState is called once per input step and switches on the drag status: START takes a pooled
 * temporary target and starts recording an Action, MOVE draws soft dots or magic-brush flood-fill
 * spans into that target, and END blends the target into the mask and pushes the Action. With no
 * drag it runs the toolbar action: applying a shape texture as a Snapshot, inverting, resetting,
 * undo or redo. Undo restores the mask from a backup framebuffer and replays the entries that
 * remain, and a list that grows past five entries bakes its oldest entry into that backup. Both
 * histories share the backup, so committing a stroke or a shape first copies the mask into the
 * backup and drops the other history's lists.
 */
package app.brush.effect.stroke;

import app.util.AppUtils;
import static android.opengl.GLES20.glBindFramebuffer;
import static android.opengl.GLES20.glBlendColor;
import static android.opengl.GLES20.glBlendEquation;
import static android.opengl.GLES20.glBlendFunc;
import static android.opengl.GLES20.glDeleteFramebuffers;
import static android.opengl.GLES20.glDeleteRenderbuffers;
import static android.opengl.GLES20.glReadPixels;
import static android.opengl.GLES20.glTexParameteri;
import static android.opengl.GLES20.glUniform1f;
import static android.opengl.GLES20.glUniform1i;
import static android.opengl.GLES20.glUniform2f;
import static android.opengl.GLES20.glUniformMatrix4fv;
import static android.opengl.GLES20.glUseProgram;
import static android.opengl.GLES20.glViewport;
import static android.opengl.GLES30.glDrawBuffers;

import android.graphics.Rect;
import android.opengl.GLES30;
import android.opengl.Matrix;

import app.brush.effect.LayerEffect;
import app.brush.effect.stroke.BrushSettings.BrushAction;
import app.brush.effect.stroke.BrushSettings.BrushMode;
import app.brush.effect.stroke.BrushSettings.BrushProperty;
import app.brush.effect.stroke.BrushSettings.BrushType;
import app.model2.Transform;
import app.model2.Rgba;
import c.g.a.framebuffer.Framebuffer;
import c.g.a.framebuffer.RenderTargetPool;
import c.g.a.framebuffer.ShaderLibrary;
import c.g.a.framebuffer.ShaderProgram;
import c.g.a.framebuffer.Texture;
import app.render.gl.PixelFormat;
import app.render.gl.TextureFilter;
import gfx.math.Mat4;
import gfx.math.Vec2;
import app.render.mesh.Mesh;
import app.gl.util.GlState;
import app.gl.util.QuadGeometry;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

public class BrushRenderer extends LayerEffect<BrushSettings> {

	/*
	 * The brush renderer draws into the single-channel mask of the brush settings.
	 */

	public abstract class Action {
		/**
		 * Captured at creation, so undo replay and baking use the type, mode and opacity in force
		 * when the action began, not the current settings.
		 */
		public BrushType kind;
		public BrushMode mode;
		public float opacity;

		public Action(BrushSettings settings) {
			kind = settings.getBrushType();
			mode = settings.getBrushMode();
			opacity = settings.getOpacity();
		}

		// Some actions must release GPU data explicitly
		public void release() {}
	}

	// This is an image stroke, contiguous or not.
	public class StrokeAction extends Action {
		/**
		 * Parallel to quads: index i of both lists is one dab, and replayAction redraws them in
		 * this order.
		 */
		public List<Transform> points;
		public List<Mesh> quads;
		public float hardness;

		public StrokeAction(BrushSettings settings) {
			super(settings);
			this.points = new ArrayList<>();
			this.quads = new ArrayList<>();

			settings.getRadius();
			this.opacity = settings.getOpacity();
			this.hardness = settings.getHardness();
		}
	}

	// A change to the layer done via the magic brush, we record it with a texture
	public class LayerAction extends Action {
		/**
		 * Null until pushAction crops the dirty region of the mask into it; a redone action keeps
		 * its texture, so it is not cropped again.
		 */
		public Texture texture;
		/**
		 * Full-resolution rect, null until floodFill fills an in-bounds area; an action whose rect
		 * is still null at END is not committed.
		 */
		public Rect dirtyRect;
		/**
		 * Mask size at creation, used by floodFill to clip the dirty rect.
		 */
		public int width, height;

		public LayerAction(BrushSettings settings) {
			super(settings);

			Framebuffer mask = settings.getMask();
			this.width = mask.width;
			this.height = mask.height;
		}

		// Layer actions must manually release the texture they own
		@Override public void release() {
			// Only LayerActions that got a cropped texture reach the undo list, and this is called
			// when pushAction bakes one out of it.
			this.texture.release();
		}
	}

	/**
	 * A cropped copy of the mask after a shape was applied, plus the rect in mask coordinates
	 * where it is pasted back; the texture is released when the snapshot falls off either list.
	 */
	public class Snapshot {
		public Rect bounds;
		public Texture texture;

		public Snapshot(Texture texture, Rect bounds) {
			this.bounds = bounds;
			this.texture = texture;
		}
	}

	// A temporary layer where some ping-ponged rendering is done (e.g., to apply a fast blur)
	public Framebuffer tempTarget;

	// Quads used to draw solid rectangles and brush dots
	public Mesh fullQuad = new Mesh(QuadGeometry.fullQuadPositions, QuadGeometry.quadIndices),
			dotQuad = new Mesh(QuadGeometry.dotPositions, QuadGeometry.quadIndices, QuadGeometry.texCoords);

	public ShaderProgram shapeShader, eraserShader, solidBrushShader, blurShader, redShader;

	// Sampling scale of the layer copy used by the magic brush
	public float scale;

	// Whether the pointer moved since the pointer went down
	public boolean dirty;

	// The action being recorded
	public Action currentAction;

	// Soft brush texture used to draw the stroke dots
	public Texture softBrushTexture;

	public BrushRenderer(ShaderLibrary shaders) {
		super(shaders);
		shapeShader = shaders.programs.get("shapeTexturing");
		eraserShader = shaders.programs.get("eraserMaskApply");
		solidBrushShader = shaders.programs.get("solidEraserBrush");
		blurShader = shaders.programs.get("fastBlur");
		redShader = shaders.programs.get("red");
	}

	// Model matrix covering the whole layer
	public final void setupModelMatrix() {
		modelMatrix.reset();
		modelMatrix.scale(cache.width, cache.height, 1.0F);
	}

	/**
	 * Bounds (100,200,300,400) translate the inherited mesh to (100,200) and scale it by 200×200.
	 * Draws at full opacity with whatever blend state is active, to paste snapshots and
	 * magic-action textures back.
	 */
	public final void drawTextureAt(Texture texture, Rect bounds) {
		modelMatrix.reset();
		modelMatrix.translate(bounds.left, bounds.top, 0);
		modelMatrix.scale(bounds.width(), bounds.height(), 1);

		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
		shapeShader.bindTexture("u_Texture", 0, texture);
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1);

		mesh.bindAttributes(shapeShader);
		mesh.draw();
	}

	// Fills a solid rectangle on the current target
	public final void drawSolidRect(float x, float y, float w, float h) {
		// Draws with the solid brush program and no texture; floodFill calls this once per filled
		// span, one row of the sampled copy tall.
		modelMatrix.reset();
		Matrix.translateM(modelMatrix.values, 0, x, y, 0);
		Matrix.scaleM(modelMatrix.values, 0, w, h, 1);

		glUseProgram(solidBrushShader.program);
		glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);

		fullQuad.bindAttributes(solidBrushShader);
		fullQuad.draw();
	}

	public void drawSnapshot(Snapshot snapshot) {
		drawTextureAt(snapshot.texture, snapshot.bounds);
	}

	/**
	 * Only SOFT dabs draw anything. The dab size sets the quad scale, and the hardness goes to
	 * u_Alpha.
	 */
	public final void drawDot(Mesh quad, Transform point, BrushType type, float hardness) {
		// Each dab is placed at point.x, point.y and scaled by point.scale, which stampDots sets
		// to twice the brush size.
		modelMatrix.reset();
		modelMatrix.translate(point.x, point.y, 0);
		modelMatrix.scale(point.scale, point.scale, 1);

		switch (type) {
		case SOFT:
			glUseProgram(redShader.program);
			glUniformMatrix4fv(redShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
			glUniformMatrix4fv(redShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
			redShader.bindTexture("u_Texture", 0, softBrushTexture);
			// Hardness was captured by the StrokeAction at START, so replays draw the dots with
			// the same alpha.
			glUniform1f(redShader.uniformLocation("u_Alpha"), hardness);
			glUniform1f(redShader.uniformLocation("u_Pow"), 2);
			quad.bindAttributes(redShader);
			quad.draw();
			break;
		default:
			break;
		}
	}

	public final void drawMaskTexture(BrushSettings settings, Framebuffer targetFB, boolean directDraw) {
		Texture maskTexture = settings.getMaskTexture();
		Transform maskPosition = settings.getMaskPosition();

		// Translate, rotate about z, then scale by texture size times the position's scale, so the
		// shape turns around the anchor at maskPosition.
		modelMatrix.reset();
		modelMatrix.translate(maskPosition.x, maskPosition.y, 0);
		modelMatrix.rotate(maskPosition.rotation, 0, 0, 1);
		modelMatrix.scale(maskTexture.width * maskPosition.scale, maskTexture.height * maskPosition.scale, 0);

		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
		shapeShader.bindTexture("u_Texture", 0, maskTexture);
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1);

		QuadGeometry.fullQuad.bindAttributes(shapeShader);
		// pushSnapshot passes false, so the shape is blended into the existing mask instead of
		// replacing it.
		if (directDraw) {
			targetFB.draw(QuadGeometry.fullQuad);
		} else {
			targetFB.drawBlended(QuadGeometry.fullQuad);
		}
	}

	public final void blendLayer(Framebuffer target, float opacity, BrushMode mode) {
		// Pooled scratch target for the opacity-scaled copy, returned to the pool before this
		// method ends.
		Framebuffer tempFB = cache.acquireForTextureCount(1, PixelFormat.RED);
		setupModelMatrix();

		// Scale the temporary target by the constant opacity
		Rgba blendColor = GlState.blendColor;
		blendColor.alpha = opacity;
		glBlendColor(blendColor.red, blendColor.green, blendColor.blue, opacity);
		glBlendEquation(GLES30.GL_FUNC_ADD);
		glBlendFunc(GLES30.GL_CONSTANT_ALPHA, GLES30.GL_ONE);

		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1);

		// Reads the stroke from tempTarget, so callers must have drawn the stroke there first.
		shapeShader.bindTexture("u_Texture", 0, tempTarget.getTexture());
		mesh.bindAttributes(shapeShader);
		tempFB.draw(mesh);

		// Mask pass. By default dst + src·(1 − dst), which only adds coverage; RESTORE gives dst −
		// src·dst = dst·(1 − src), which removes it. With dst 0.5 and src 0.4 that is 0.7 when
		// adding and 0.3 when restoring.
		int equation = mode == BrushMode.RESTORE ? GLES30.GL_FUNC_REVERSE_SUBTRACT : GLES30.GL_FUNC_ADD;
		int srcMode = mode == BrushMode.RESTORE ? GLES30.GL_DST_COLOR : GLES30.GL_ONE_MINUS_DST_COLOR;
		glBlendEquation(equation);
		glBlendFunc(srcMode, GLES30.GL_ONE);
		shapeShader.bindTexture("u_Texture", 0, tempFB.getTexture());
		target.drawBlended(mesh);

		cache.release(tempFB);
		// Both passes changed the blend equation and factors, so the shared blend state is reset
		// for later draws.
		GlState.reset();
	}

	public final Framebuffer scaleLayer(Framebuffer source, float scale) {
		// The cast truncates: a 1001×801 source at 0.25 gives 250×200. The result is a new
		// unpooled RGBA framebuffer that the caller owns.
		int width = (int) (source.width * scale);
		int height = (int) (source.height * scale);

		float pw = width, ph = height;
		Mat4 matrix = Mat4.identity();
		Matrix.scaleM(matrix.values, 0, pw, ph, 1);
		Mat4 mp = Mat4.ortho(0, pw, 0, ph, 0, 1);

		if (cache == null) {
			throw null;
		}
		Framebuffer target = new Framebuffer();
		target.allocate(width, height, PixelFormat.RGBA, false);

		// The projection spans exactly the scaled size, so the mesh scaled to that size fills the
		// new target.
		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, mp.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, matrix.values, 0);
		shapeShader.bindTexture("u_Texture", 0, source.getTexture());
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1);

		mesh.bindAttributes(shapeShader);
		target.draw(mesh);

		Texture texture = target.getTexture();
		texture.bind();
		// Nearest filtering makes samples of the copy return exact texel values without
		// interpolating between neighbours.
		glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MIN_FILTER,
				(texture.minFilter = TextureFilter.NEAREST).glValue);
		glTexParameteri(GLES30.GL_TEXTURE_2D, GLES30.GL_TEXTURE_MAG_FILTER,
				(texture.magFilter = TextureFilter.NEAREST).glValue);
		texture.unbind();

		return target;
	}

	public final Texture cropMask(BrushSettings settings, Rect bounds) {
		Framebuffer mask = settings.getMask();
		Texture maskTexture = mask.getTexture();

		// Setup the target
		if (cache == null) {
			throw null;
		}
		Framebuffer targetFB = new Framebuffer();
		// The target is only bounds-sized, but the projection and model span the whole mask, so
		// the quad fills the full target and the texture coordinates alone pick the region.
		targetFB.allocate(bounds.width(), bounds.height(), PixelFormat.RED, false);

		// Setup the model matrix to the same size of the mask texture
		float pw = mask.width;
		float ph = mask.height;
		Mat4 mm = Mat4.identity();
		mm.scale(pw, ph, 1);

		// Create a custom quad
		float left = bounds.left / pw;
		float top = bounds.top / ph;
		float right = bounds.right / pw;
		float bottom = bounds.bottom / ph;
		Mesh quad = new Mesh(QuadGeometry.fullQuadPositions, QuadGeometry.quadIndices, new float[]{
				left, top, left, bottom, right, bottom, right, top
		});

		Mat4 mp = Mat4.ortho(0, pw, 0, ph, 0, 1);

		glUseProgram(shapeShader.program);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ProjM"), 1, false, mp.values, 0);
		glUniformMatrix4fv(shapeShader.uniformLocation("u_ModelM"), 1, false, mm.values, 0);
		shapeShader.bindTexture("u_Texture", 0, maskTexture);
		glUniform1f(shapeShader.uniformLocation("u_Opacity"), 1);

		quad.bindAttributes(shapeShader);
		targetFB.draw(quad);

		// Free the framebuffer objects but keep the texture
		int framebufferId = targetFB.framebufferId;
		if (framebufferId != -1) {
			glDeleteFramebuffers(1, new int[]{framebufferId}, 0);
			targetFB.framebufferId = -1;
		}
		if (targetFB.multisample) {
			glDeleteFramebuffers(1, new int[]{targetFB.msaaFramebuffer}, 0);
			glDeleteRenderbuffers(1, new int[]{targetFB.msaaRenderbuffer}, 0);
			targetFB.msaaFramebuffer = -1;
			targetFB.msaaRenderbuffer = -1;
		}

		return targetFB.textures[0];
	}

	public final void pushSnapshot(BrushSettings settings) {
		// Drawing on the mask directly invalidates the stroke history
		boolean firstDraw = settings.getUndo().isEmpty();
		if (!firstDraw) {
			syncMaskLayer(settings);
			settings.clearUndo();
		}

		settings.clearRedo();

		// Screen blend, src·(1 − dst) + dst, so the shape adds coverage and never pushes a pixel
		// past 1.
		GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
		drawMaskTexture(settings, settings.getMask(), false);

		GlState.reset();

		// Record the area covered by the shape
		Texture texture;
		Rect bounds;
		Transform maskPosition = settings.getMaskPosition();
		texture = settings.getMaskTexture();
		// Bounds are the shape texture's size centred on the mask position and clipped to this
		// effect's size. If the shape lies fully outside, the unclipped rect is kept.
		float w = texture.width / 2F, h = texture.height / 2F;
		bounds = new Rect(((int) (maskPosition.x - w)), ((int) (maskPosition.y - h)),
				((int) (maskPosition.x + w)), ((int) (maskPosition.y + h)));
		// A 200×100 texture at (50,40) gives (-50,-10,150,90), which clips to (0,0,150,90).
		Rect maxBounds = new Rect(0, 0, this.width, this.height);
		if (maxBounds.intersect(bounds)) {
			bounds = maxBounds;
		}

		// Cropped after drawing, so the snapshot holds the mask with the new shape, and replaying
		// it pastes that region back.
		Snapshot snapshot = new Snapshot(cropMask(settings, bounds), bounds);

		// Now add the snapshot into the undo list, which keeps five entries
		LinkedList<Snapshot> undo = settings.getMaskUndo();
		// The oldest snapshot is drawn into the backup before its texture is released, so
		// restoring from the backup still includes it.
		if (undo.size() == 5) {
			Framebuffer backupFB = settings.getMaskBackup();
			if (backupFB == null) {
				// The backup is created on first need and starts empty; it is taken outside the
				// pool and stays until RESET_MASK releases it.
				backupFB = cache.acquireUnpooled(PixelFormat.RED);
				backupFB.clear(0, 0, 0, 1);

				settings.setMaskBackup(backupFB);
			}

			Snapshot oldSnapshot = undo.removeFirst();
			backupFB.drawBlended(new SnapshotBakeStep(this, oldSnapshot));
			oldSnapshot.texture.release();
		}

		undo.add(snapshot);
		// A new snapshot drops the mask redo list, as a committed stroke drops the stroke redo list
		settings.clearMaskRedo();
		settings.notifyMaskUndoChange();
	}

	public final void pushAction(BrushSettings settings) {
		LinkedList<Action> undo = settings.getUndo();

		// The undo list keeps five entries, the oldest one is baked into the backup
		if (undo.size() == 5) {
			Framebuffer backupFB = settings.getMaskBackup();
			if (backupFB == null) {
				backupFB = cache.acquireUnpooled(PixelFormat.RED);
				backupFB.clear(0, 0, 0, 1);

				settings.setMaskBackup(backupFB);
			}

			// The oldest action is redrawn into tempTarget and blended into the backup with its
			// own opacity and mode, the same two passes END used on the mask. This overwrites
			// tempTarget; at END its stroke is already on the mask by then.
			Action action = undo.removeFirst();

			GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
			tempTarget.draw(new ActionBakeStep(this, action));
			blendLayer(backupFB, action.opacity, action.mode);

			action.release();
		}

		// Magic brush actions keep a copy of their dirty region
		if (currentAction.kind == BrushType.MAGIC) {
			LayerAction layerAction = (LayerAction) currentAction;
			if (layerAction.texture == null) {
				// Opacity 1 because the cropped texture already holds the final mask pixels of the
				// dirty rect.
				layerAction.opacity = 1;
				Rect dirty = layerAction.dirtyRect;
				// No in-bounds fill happened, so the action is dropped and the undo list is left
				// unchanged.
				if (dirty == null) {
					currentAction = null;
					return;
				}
				// Called after the stroke was blended into the mask, so the crop captures the
				// result.
				layerAction.texture = cropMask(settings, dirty);
			}
		}

		// After any baking above, the list holds at most five entries.
		undo.add(currentAction);
		settings.notifyUndoChange();
		currentAction = null;
	}

	public final void replayAction(Action action) {
		switch (action.kind) {
		case MAGIC:
			LayerAction layerAction = (LayerAction) action;
			// Pastes the cropped result over its rect using the active blend state.
			drawTextureAt(layerAction.texture, layerAction.dirtyRect);
			break;
		case SOFT:
			StrokeAction strokeAction = (StrokeAction) action;

			// Dots are screen-blended in recorded order. The blend state is left set when this
			// returns. Kinds other than MAGIC and SOFT draw nothing.
			GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
			List<Mesh> sq = strokeAction.quads;
			List<Transform> sp = strokeAction.points;
			for (int i = 0; i < sq.size(); i++) {
				drawDot(sq.get(i), sp.get(i), strokeAction.kind, strokeAction.hardness);
			}
			break;
		}
	}

	/**
	 * These wrappers, like the snapshot ones below, only delegate to replayAction or
	 * drawTextureAt.
	 */
	public void reapplyAction(Action action) {
		replayAction(action);
	}

	public void redrawAction(Action action) {
		replayAction(action);
	}

	public void repaintAction(Action action) {
		replayAction(action);
	}

	public void replayCurrentAction() {
		replayAction(currentAction);
	}

	public void reapplyCurrentAction() {
		replayAction(currentAction);
	}

	public void repaintSnapshot(Snapshot snapshot) {
		drawTextureAt(snapshot.texture, snapshot.bounds);
	}

	public void redrawSnapshot(Snapshot snapshot) {
		drawTextureAt(snapshot.texture, snapshot.bounds);
	}

	public final void syncMaskLayer(BrushSettings settings) {
		Framebuffer backup = settings.getMaskBackup();
		if (backup == null) {
			backup = cache.acquireUnpooled(PixelFormat.RED);
			backup.clear(0, 0, 0, 1);

			settings.setMaskBackup(backup);
		}

		// Overwrites the backup with the current mask, making it the new restore point for both
		// histories.
		backup.copyFrom(settings.getMask());
	}

	@Override
	public void setCache(RenderTargetPool cache) {
		// Release the temporary target owned by the previous pool
		if (this.cache != null && this.cache != cache) {
			this.cache.release(tempTarget);
			tempTarget = null;
		}

		super.setCache(cache);
	}

	public void floodFill(Framebuffer layerCopy, Vec2 clickedPoint, int radius,
						  int colorRadius, BrushSettings settings) {
		// Extract the pixels around the clicked point radius
		int[] neighborhoodColors = null;
		float threshold = settings.getMagicBrushThreshold();
		float cpx = clickedPoint.x, cpy = clickedPoint.y;
		// The layer copy is downscaled by scale, so the click and radius are moved into its
		// pixels: at scale 0.25, click (400,200) and radius 40 give (100,50), radius 10 and the
		// square (90,40,110,60).
		cpx *= scale;
		cpy *= scale;
		float scaledRadius = (float) Math.ceil(radius * scale);

		int left = (int) (cpx - scaledRadius);
		int top = (int) (cpy - scaledRadius);
		int span = (int) (2 * scaledRadius);
		int right = left + span;
		int bottom = span + top;
		Rect square = new Rect(left, top, right, bottom);
		Rect clipped = new Rect(0, 0, layerCopy.width, layerCopy.height);
		// Only the clipped square is read. A square fully outside the copy leaves
		// neighborhoodColors null and the fill is skipped.
		if (clipped.intersect(square)) {
			int x = clipped.left;
			int y = clipped.top;
			int w = clipped.width();
			int h = clipped.height();
			// Binding the copy directly changes the framebuffer, viewport and draw buffers, so its
			// state is saved before the read and restored after it.
			layerCopy.saveState();

			// Bind and set the viewport again to the layer
			glBindFramebuffer(GLES30.GL_FRAMEBUFFER, layerCopy.framebufferId);
			glViewport(0, 0, layerCopy.width, layerCopy.height);
			glDrawBuffers(layerCopy.drawBuffers.length, layerCopy.drawBuffers, 0);

			int[] pixels = new int[w * h];
			neighborhoodColors = new int[w * h];
			IntBuffer buffer = IntBuffer.wrap(pixels);
			((Buffer) buffer).position(0);
			glReadPixels(x, y, w, h, GLES30.GL_RGBA, GLES30.GL_UNSIGNED_BYTE, buffer);

			// Swap the red and blue channels of the read pixels
			for (int i = 0; i < h; ++i) {
				for (int j = 0; j < w; ++j) {
					int pix = pixels[i * w + j];
					neighborhoodColors[i * w + j] = (pix & 0xFF00FF00) | ((pix & 0x00FF0000) >> 16) | ((pix & 0x000000FF) << 16);
				}
			}

			layerCopy.restoreState();
		}

		if (neighborhoodColors == null) {
			return;
		}

		// And finally perform the flood fill
		Rect bounds = new Rect(0, 0, layerCopy.width, layerCopy.height);
		cpx = clickedPoint.x;
		cpy = clickedPoint.y;
		cpx *= scale;
		cpy *= scale;
		// A scaled click outside the copy draws nothing and leaves the dirty rect unchanged.
		if (!bounds.contains(((int) cpx), ((int) cpy))) {
			return;
		}

		// Clipping again with the same square gives the same rectangle as clipped, so w and bounds
		// index neighborhoodColors with the row stride it was filled with.
		bounds.intersect(left, top, right, bottom);
		// One flag per read pixel, with row stride w, handed to BrushRegion and set for every
		// filled pixel.
		boolean excluded[] = new boolean[neighborhoodColors.length];

		int w = bounds.width(), h = bounds.height();
		// The seed in local coordinates of the read square.
		int x = ((int) cpx) - bounds.left;
		int y = ((int) cpy) - bounds.top;
		Stack<Integer> stack = new Stack<Integer>();

		// Clamp the color sampling radius to half of the region
		int r = colorRadius > (Math.min(w, h) / 2) - 1 ? Math.max(Math.min(w, h) / 2 - 1, 1) : colorRadius;
		BrushRegion region = new BrushRegion(this, r, x, y, scaledRadius, neighborhoodColors, w, excluded,
				threshold);

		// Entries are pushed y then x and popped x then y.
		stack.push(y);
		stack.push(x);

		// Scanline fill, each filled span is drawn as a solid rectangle
		while (!stack.isEmpty()) {
			x = stack.pop();
			y = stack.pop();
			// Walks left until a pixel fails the tests, then steps back onto the leftmost pixel of
			// the span.
			while (x >= 0 && region.isInsideRadius(x, y) && region.isSimilarColor(x, y))
				x--;
			x++;
			boolean spanAbove, spanBelow;
			spanAbove = spanBelow = false;
			int startSpan = -1;
			int endSpan = -1;
			while (x < w && region.isInsideRadius(x, y) && region.isSimilarColor(x, y)) {
				region.excluded[region.stride * y + x] = true;
				if (startSpan == -1) {
					startSpan = x;
				}

				// One seed is pushed per run of matching pixels in the row above; the flag resets
				// when a non-matching pixel inside the radius ends the run, so the next run gets
				// its own seed. The row below works the same way.
				if (!spanAbove && (y > 0) && region.isInsideRadius(x, y - 1) && region.isSimilarColor(x, y - 1)) {
					stack.push(y - 1);
					stack.push(x);
					spanAbove = true;
				} else if (spanAbove && (y > 0) && region.isInsideRadius(x, y - 1) && !region.isSimilarColor(x, y - 1)) {
					spanAbove = false;
				}
				if (!spanBelow && (y < h - 1) && region.isInsideRadius(x, y + 1) && region.isSimilarColor(x, y + 1)) {
					stack.push(y + 1);
					stack.push(x);
					spanBelow = true;
				} else if (spanBelow && (y < h - 1) && region.isInsideRadius(x, y + 1) && !region.isSimilarColor(x, y + 1)) {
					spanBelow = false;
				}

				x++;
				endSpan = x;
			}
			// No pixel matched at this seed, so there is no span to draw.
			if (startSpan == -1 || endSpan == -1) {
				continue;
			}

			// Spans go back to layer pixels: at scale 0.25, with origin (90,40), columns 3–7 of
			// row 5 become a 16×4 rect at (372,180).
			if (scale < 1F) {
				drawSolidRect((bounds.left + startSpan) / scale, (bounds.top + y) / scale,
						(endSpan - startSpan) / scale, 1 / scale);
			} else {
				drawSolidRect(bounds.left + startSpan, bounds.top + y, endSpan - startSpan, 1);
			}
		}

		// Grow the dirty rect of the current magic brush action
		LayerAction layerAction = (LayerAction) currentAction;
		if (layerAction == null) {
			throw null;
		}
		int dirtyRadius = radius + 2;
		int dirtyLeft = (int) (clickedPoint.x - dirtyRadius);
		int dirtyTop = (int) (clickedPoint.y - dirtyRadius);
		int dirtySize = dirtyRadius * 2;
		Rect rect = new Rect(dirtyLeft, dirtyTop, dirtyLeft + dirtySize, dirtySize + dirtyTop);
		Rect dirtyBounds = new Rect(0, 0, layerAction.width, layerAction.height);
		if (dirtyBounds.intersect(rect)) {
			if (layerAction.dirtyRect == null) {
				layerAction.dirtyRect = dirtyBounds;
			} else {
				layerAction.dirtyRect.union(dirtyBounds);
			}
		}
	}

	public void stampDots(BrushSettings settings) {
		Vec2 lastPoint = settings.getLastPoint(), nextPoint = settings.getNextPoint();
		// The radius setting is divided by the view scale and by the offset scale, then held to at
		// least 1 so step can never be 0.
		float size = settings.getRadius() * BrushSettings.SOFT_SIZE_MAX / settings.owner.viewTransform.scale / settings.owner.offset.scale;
		size = Math.max(size, 1);

		// Dots are spaced by an eighth of the brush size
		float step = 0.125F * size;

		float length = lastPoint.distanceTo(nextPoint);
		if (length != 0) {
			float dx = nextPoint.x - lastPoint.x;
			float dy = nextPoint.y - lastPoint.y;
			dx /= length;
			dy /= length;

			// Size 16 gives step 2, so a 10-unit segment gives ceil(5) = 5 dots at 0, 2, 4, 6 and
			// 8 along it; the end point itself is not stamped.
			float count = (int) Math.ceil(length / step);
			for (int i = 0; i < count; i++) {
				float x = lastPoint.x + dx * i * step;
				float y = lastPoint.y + dy * i * step;

				// The quad scale is twice the size. Each dab and the shared dotQuad are recorded
				// in the StrokeAction so replayAction can redraw the stroke.
				Transform dab = new Transform(x, y, size * 2);
				((StrokeAction) currentAction).quads.add(dotQuad);
				((StrokeAction) currentAction).points.add(dab);

				drawDot(dotQuad, dab, settings.getBrushType(), ((StrokeAction) currentAction).hardness);
			}
		} else {
			// A zero-length move stamps a single dot at lastPoint.
			Transform dab = new Transform(lastPoint.x, lastPoint.y, size * 2);
			((StrokeAction) currentAction).quads.add(dotQuad);
			((StrokeAction) currentAction).points.add(dab);

			drawDot(dotQuad, dab, settings.getBrushType(), ((StrokeAction) currentAction).hardness);
		}
	}

	/**
	 * Runs one step of the drag state machine. START starts an action and its temp target, MOVE
	 * draws into the temp target, END commits it to the mask, and NONE handles toolbar actions.
	 */
	public void handleState(BrushSettings settings) {
		if (settings.getMask() == null) {
			return;
		}

		// When the layer changes due to actions, etc., we need to update our pre-cached values
		RenderTargetPool pool = settings.owner.cache;
		if (this.cache != null && this.cache != pool) {
			this.cache.release(tempTarget);
			tempTarget = null;
		}

		super.setCache(pool);

		// Refreshed on every call so drawDot and replays sample the settings' current soft
		// texture.
		softBrushTexture = settings.getSoftBrushTexture();

		// Inspect drag status, and trigger any replay too
		switch (settings.getDragStatus()) {
		case START:
			// Scratch target for this drag, cleared to an empty mask; END releases it.
			tempTarget = cache.acquireForTextureCount(1, PixelFormat.RED);
			tempTarget.clear(0, 0, 0, 1);

			// Start recording a new action
			switch (settings.getBrushType()) {
			case SOFT:
				currentAction = new StrokeAction(settings);
				break;
			case MAGIC:
				currentAction = new LayerAction(settings);
				break;
			}

			dirty = false;
			break;
		case MOVE:
			// Tells END that at least one MOVE drew into the target.
			dirty = true;
			switch (settings.getBrushType()) {
			case SOFT:
				GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
				// Dots are screen-blended into tempTarget, so overlapping dots build up coverage
				// without going past 1.
				tempTarget.drawBlended(new DotStampStep(this, settings));
				GlState.reset();
				break;
			case MAGIC:
				Vec2 point = settings.getNextPoint();
				// Maps the 0–1 radius setting onto the magic range, then divides it by zoom to
				// give a radius in layer pixels, at least 1.
				int radius = (int) AppUtils.map(0.0F, 1.0F, BrushSettings.MAGIC_RADIUS_MIN, BrushSettings.MAGIC_RADIUS_MAX,
						settings.getRadius());
				float zoom = settings.owner.viewTransform.scale / settings.owner.offset.scale;
				int brushRadius = (int) Math.max(radius / zoom, 1);
				// The property times 20, at least 1; floodFill clamps it further to the size of
				// the region it reads.
				int colorRadius = (int) Math.max(
						((Float) settings.getValue(BrushProperty.MAGIC_BRUSH_AVG_COLOR_RADIUS)).floatValue() * 20, 1);

				// Pick the copy of the layer that fits the zoom level
				Framebuffer layerCopy;
				// scale is the factor floodFill uses between layer and copy pixels; a zoom of 2.5,
				// for example, picks 0.5.
				if (zoom < 2) {
					scale = 0.25F;
					layerCopy = settings.getLayer05x();
				} else if (zoom < 3) {
					scale = 0.5F;
					layerCopy = settings.getLayer075x();
				} else {
					scale = 0.75F;
					layerCopy = settings.getLayer1x();
				}

				GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
				tempTarget.drawBlended(new FloodFillStep(this, layerCopy, point, brushRadius, colorRadius, settings));
				GlState.reset();
				break;
			}
			break;
		case END:
			// A drag with no MOVE commits nothing and only releases tempTarget.
			if (dirty) {
				boolean isMagicBrush = settings.getBrushType() == BrushType.MAGIC;

				// Get the magic brush dirty rect
				LayerAction layerAction = null;
				if (isMagicBrush) {
					layerAction = (LayerAction) currentAction;
				}

				// A magic stroke with no dirty rect filled nothing and is skipped.
				if (!isMagicBrush || layerAction.dirtyRect != null) {
					// Drawing a stroke invalidates the mask history
					boolean firstDraw = settings.getMaskUndo().isEmpty();
					if (!firstDraw) {
						syncMaskLayer(settings);
						settings.clearMaskUndo();
					}

					settings.clearMaskRedo();

					if (isMagicBrush) {
						// Blur the magic brush result vertically, then horizontally
						int w = tempTarget.width, h = tempTarget.height;
						modelMatrix.reset();
						modelMatrix.scale(w, h, 1);
						glUseProgram(blurShader.program);
						glUniformMatrix4fv(blurShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
						glUniformMatrix4fv(blurShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
						glUniform2f(blurShader.uniformLocation("u_Resolution"), w, h);
						glUniform1i(blurShader.uniformLocation("u_Type"), 0);

						mesh.bindAttributes(blurShader);

						float offset = 1;
						Framebuffer fb = cache.acquireForTextureCount(1, PixelFormat.RED);
						Texture texture = tempTarget.getTexture();
						for (int i = 0; i < 1; i++) {
							glUniform2f(blurShader.uniformLocation("u_Direction"), 0, offset);

							blurShader.bindTexture("u_Texture", 0, texture);
							fb.draw(mesh);

							Texture blurred = fb.getTexture();
							glUniformMatrix4fv(blurShader.uniformLocation("u_ProjM"), 1, false,
									projection.values, 0);
							glUniform2f(blurShader.uniformLocation("u_Direction"), offset, 0);

							blurShader.bindTexture("u_Texture", 0, blurred);
							tempTarget.draw(mesh);
							texture = tempTarget.getTexture();

							offset -= 0.2F;
						}

						cache.release(fb);
					}

					// Apply the current stroke to the mask
					blendLayer(settings.getMask(), settings.getOpacity(), settings.getBrushMode());
					// Runs after the blend, so a magic action crops the mask with this stroke
					// already applied.
					pushAction(settings);

					// Clear the redo queue
					settings.clearRedo();
				}

				dirty = false;
			}

			// tempTarget is released on every END, even when nothing was committed.
			cache.release(tempTarget);
			tempTarget = null;

			// The drag is finished, so later calls take the toolbar branch.
			settings.setDragStatus(BrushSettings.DragStatus.NONE);
			break;
		case NONE:
			switch ((BrushAction) settings.getValue(BrushProperty.ACTION)) {
			case APPLY_TEXTURE_MASK:
				pushSnapshot(settings);
				break;
			case INVERT: {
				Framebuffer fb = settings.getMask();

				modelMatrix.reset();
				modelMatrix.scale(fb.width, fb.height, 1);

				glUseProgram(solidBrushShader.program);
				glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ProjM"), 1, false, projection.values, 0);
				glUniformMatrix4fv(solidBrushShader.uniformLocation("u_ModelM"), 1, false, modelMatrix.values, 0);
				mesh.bindAttributes(solidBrushShader);

				// With a source of 1 this gives 1 − dst, inverting each mask pixel: 0.3 becomes
				// 0.7.
				GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ZERO);
				fb.drawBlended(mesh);
				GlState.reset();

				// The inverted mask becomes the backup and the stroke lists are cleared, because
				// replaying strokes over the old backup would lose the inversion.
				syncMaskLayer(settings);

				// Clear the stroke history
				settings.clearUndo();
				settings.clearRedo();
			}
			break;
			case RESET_MASK:
				// Drops the backup and all four lists, so a later undo has nothing to restore.
				if (settings.getMaskBackup() != null) {
					settings.getMaskBackup().release();
					settings.setMaskBackup(null);
				}
				settings.getMask().clear(0, 0, 0, 1);
				settings.clearUndo();
				settings.clearRedo();
				settings.clearMaskUndo();
				settings.clearMaskRedo();
				break;
			case UNDO:
				// MASK mode undoes shape snapshots; every other mode undoes strokes.
				if (settings.getBrushMode() == BrushMode.MASK) {
					LinkedList<Snapshot> maskUndo = settings.getMaskUndo();
					LinkedList<Snapshot> maskRedo = settings.getMaskRedo();
					Framebuffer backup = settings.getMaskBackup();
					Framebuffer mask = settings.getMask();
					if (!maskUndo.isEmpty()) {
						// The redo list keeps at most five snapshots; the oldest one's texture is
						// released to make room.
						if (maskRedo.size() == 5) {
							maskRedo.removeFirst().texture.release();
						}

						maskRedo.add(maskUndo.removeLast());
						settings.notifyMaskUndoChange();
						settings.notifyMaskRedoChange();

						tempTarget = cache.acquireForTextureCount(1, PixelFormat.RED);

						// Restore the mask from the backup, then replay the remaining snapshots
						if (backup == null) {
							mask.clear(0, 0, 0, 0);
						} else {
							mask.copyFrom(backup);
						}

						GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
						// The remaining snapshots are screen-blended over the restored mask in
						// list order.
						for (Snapshot snapshot : maskUndo) {
							mask.drawBlended(new SnapshotUndoStep(this, snapshot));
						}
						GlState.reset();

						cache.release(tempTarget);
						tempTarget = null;
					}
				} else {
					LinkedList<Action> undo = settings.getUndo();
					LinkedList<Action> redo = settings.getRedo();
					Framebuffer backup = settings.getMaskBackup();
					Framebuffer mask = settings.getMask();
					if (!undo.isEmpty()) {
						if (redo.size() == 5) {
							redo.removeFirst();
						}

						redo.add(undo.removeLast());
						settings.notifyUndoChange();
						settings.notifyRedoChange();

						tempTarget = cache.acquireForTextureCount(1, PixelFormat.RED);
						if (backup == null) {
							mask.clear(0, 0, 0, 0);
						} else {
							// This fills the mask with the unmodified area
							mask.copyFrom(backup);
						}

						// Replay the remaining actions on top of the restored mask
						for (Action action : undo) {
							// Strokes go through tempTarget and blendLayer with their saved
							// opacity and mode, as at END; magic actions paste their cropped
							// texture directly.
							if (action.kind != BrushType.MAGIC) {
								tempTarget.draw(new StrokeUndoStep(this, action));
								blendLayer(mask, action.opacity, action.mode);
							} else {
								mask.drawBlended(new LayerUndoStep(this, action));
							}
						}

						cache.release(tempTarget);
						tempTarget = null;
					}
				}
				break;
			case REDO:
				if (settings.getBrushMode() == BrushMode.MASK) {
					LinkedList<Snapshot> maskRedo = settings.getMaskRedo();
					LinkedList<Snapshot> maskUndo = settings.getMaskUndo();
					Framebuffer mask = settings.getMask();
					if (!maskRedo.isEmpty()) {
						// Only the redone snapshot is drawn, on top of the current mask, which
						// already shows every entry still on the undo list.
						Snapshot snapshot = maskRedo.removeLast();
						maskUndo.add(snapshot);
						settings.notifyMaskUndoChange();
						settings.notifyMaskRedoChange();

						tempTarget = cache.acquireForTextureCount(1, PixelFormat.RED);

						// The currently-redone action must be replayed
						GlState.applyBlend(GLES30.GL_FUNC_ADD, GLES30.GL_ONE_MINUS_DST_COLOR, GLES30.GL_ONE);
						mask.drawBlended(new SnapshotRedoStep(this, snapshot));
						GlState.reset();

						cache.release(tempTarget);
						tempTarget = null;
					}
				} else {
					LinkedList<Action> redo = settings.getRedo();
					Framebuffer mask = settings.getMask();
					if (!redo.isEmpty()) {
						// The redone action becomes currentAction, which pushAction reads and then
						// clears.
						currentAction = redo.removeLast();
						settings.notifyRedoChange();

						tempTarget = cache.acquireForTextureCount(1, PixelFormat.RED);

						if (currentAction.kind != BrushType.MAGIC) {
							tempTarget.draw(new StrokeRedoStep(this));
							blendLayer(mask, currentAction.opacity, currentAction.mode);
						} else {
							mask.drawBlended(new LayerRedoStep(this));
						}
						// Puts the action back on the undo list, baking the oldest entry if five
						// are held; a magic action keeps its texture, so it is not cropped again.
						pushAction(settings);

						cache.release(tempTarget);
						tempTarget = null;
					}
				}
				break;
			default:
				break;
			}
			settings.setDragStatus(BrushSettings.DragStatus.NONE);
			break;
		}
	}
}
