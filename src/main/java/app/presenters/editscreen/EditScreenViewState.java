/*
 * Sits between the presenter and any attached EditScreenView. Each interface method wraps its
 * arguments in a command, lets the base class's command list record it through the command's
 * strategy, calls the same method directly on every attached view, and then lets the strategy
 * finish the command. The recorded list is state shared with MvpViewState, and the base class
 * replays it in order to each view that attaches. Most commands stay in the list after delivery.
 * The bottom panel keeps only its latest command. Back press and message commands leave the list
 * once a view has received them.
 */
package app.presenters.editscreen;

import android.graphics.RectF;

import androidx.fragment.app.Fragment;

import java.util.Iterator;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import app.brush.effect.stroke.BrushSettings;
import c.g.a.events.core.Event;

/**
 * View state that forwards each call to the attached views and records it as a command
 * so it can be replayed to views attached later.
 */
public class EditScreenViewState extends MvpViewState<EditScreenView> implements EditScreenView {
	/**
	 * The setters use AddToEndStrategy, which appends each instance to the recorded state.
	 * Repeated calls therefore pile up, and on attach they are replayed in call order, not
	 * collapsed to the latest value; the bottom panel, back press and message commands differ.
	 */
	public class HideContourCommand extends ViewCommand {
		/**
		 * Carries no data, so every recorded instance is the same; after the calls hide, show,
		 * hide, a view that attaches later replays hide, show, hide in that order and ends with
		 * the contour hidden.
		 */
		public HideContourCommand() {
			super("hideBrushContour", AddToEndStrategy.class);
		}

		/**
		 * The cast assumes only EditScreenView instances are attached to this view state. Any
		 * other MvpView would throw ClassCastException here.
		 */
		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).hideBrushContour();
		}
	}

	/**
	 * Each command captures its call's arguments in final fields at construction, and apply passes
	 * those captured values, not whatever the presenter holds when the replay happens.
	 */
	public class SetContourAvgColorRadiusCommand extends ViewCommand {
		public final float avgColorRadius;

		public SetContourAvgColorRadiusCommand(float avgColorRadius) {
			super("setBrushContourAVGColorRadius", AddToEndStrategy.class);
			this.avgColorRadius = avgColorRadius;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBrushContourAVGColorRadius(this.avgColorRadius);
		}
	}

	public class SetContourOffsetCommand extends ViewCommand {
		public final float offset;

		/**
		 * Offset, radius and average colour radius are separate commands, so replay restores each
		 * of them in the order the calls were made, not grouped by kind.
		 */
		public SetContourOffsetCommand(float offset) {
			super("setBrushContourOffset", AddToEndStrategy.class);
			this.offset = offset;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBrushContourOffset(this.offset);
		}
	}

	public class SetContourRadiusCommand extends ViewCommand {
		public final float radius;

		public SetContourRadiusCommand(float radius) {
			super("setBrushContourRadius", AddToEndStrategy.class);
			this.radius = radius;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBrushContourRadius(this.radius);
		}
	}

	public class SetContourTypeCommand extends ViewCommand {
		public final BrushSettings.BrushType type;

		public SetContourTypeCommand(BrushSettings.BrushType type) {
			super("setBrushContourType", AddToEndStrategy.class);
			this.type = type;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBrushContourType(this.type);
		}
	}

	/**
	 * Recorded once per call: setting (10, 20) and then (30, 40) with no view attached leaves two
	 * commands, and a view that attaches later receives both in that order, ending at (30, 40).
	 * Nothing in this class trims these commands.
	 */
	public class SetContourXYCommand extends ViewCommand {
		public final float x;
		public final float y;

		public SetContourXYCommand(float x, float y) {
			super("setBrushContourXY", AddToEndStrategy.class);
			this.x = x;
			this.y = y;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBrushContourXY(this.x, this.y);
		}
	}

	public class SetEraserBtnIconCommand extends ViewCommand {
		public final int iconRes;

		/**
		 * The int is stored and replayed exactly as passed, with no check, so a replayed view
		 * receives the same value the first view did.
		 */
		public SetEraserBtnIconCommand(int iconRes) {
			super("setEraserBtnIcon", AddToEndStrategy.class);
			this.iconRes = iconRes;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setEraserBtnIcon(this.iconRes);
		}
	}

	/**
	 * Toggling true, false, true leaves three commands; replay applies all three, so the grid ends
	 * visible.
	 */
	public class SetPixelGridVisibleCommand extends ViewCommand {
		public final boolean visible;

		public SetPixelGridVisibleCommand(boolean visible) {
			super("setPixelGridVisible", AddToEndStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setPixelGridVisible(this.visible);
		}
	}

	/**
	 * The Fragment is held by reference for as long as this command stays in the recorded state,
	 * which under AddToEndSingleStrategy is until the next bottom panel replaces it.
	 */
	public class SetBottomPanelCommand extends ViewCommand {
		public final Fragment fragment;

		public SetBottomPanelCommand(Fragment fragment) {
			// Recording a new bottom panel command drops the earlier one, so after panels A and
			// then B, a view that attaches later receives only B, once.
			super("setBottomPanel", AddToEndSingleStrategy.class);
			this.fragment = fragment;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setBottomPanel(this.fragment);
		}
	}

	public class SetLayerListVisibleCommand extends ViewCommand {
		public final boolean visible;

		public SetLayerListVisibleCommand(boolean visible) {
			// Like the pixel grid command, every visibility change is kept and replayed, so the
			// final replayed value is the last one set.
			super("setLayerListVisible", AddToEndStrategy.class);
			this.visible = visible;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setLayerListVisible(this.visible);
		}
	}

	public class SetLayersBtnIconCommand extends ViewCommand {
		public final int iconRes;

		public SetLayersBtnIconCommand(int iconRes) {
			super("setLayersBtnIcon", AddToEndStrategy.class);
			this.iconRes = iconRes;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).setLayersBtnIcon(this.iconRes);
		}
	}

	public class ShowContourCommand extends ViewCommand {
		public ShowContourCommand() {
			// Pairs with HideContourCommand; their relative order in the recorded list decides
			// whether a newly attached view ends with the contour shown or hidden.
			super("showBrushContour", AddToEndStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).showBrushContour();
		}
	}

	public class UpdateGridCommand extends ViewCommand {
		public final int columns;
		public final RectF rect;
		public final int rows;

		public UpdateGridCommand(int columns, int rows, RectF rect) {
			// The RectF is stored by reference, so changes made to that object after this call
			// also appear in what replay delivers.
			super("updateGrid", AddToEndStrategy.class);
			this.columns = columns;
			this.rows = rows;
			this.rect = rect;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).updateGrid(this.columns, this.rows, this.rect);
		}
	}

	/**
	 * Under OneExecutionStateStrategy a back press reaches the views attached at the time, or the
	 * next one to attach, once; a view attached later does not receive it again.
	 */
	public class HandleBackPressedCommand extends ViewCommand {
		public HandleBackPressedCommand() {
			super("handleBackPressed", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).handleBackPressed();
		}
	}

	/**
	 * Events are delivered once, like back presses: a HandleMsgCommand leaves the state once a
	 * view has received it, so a view attached later does not handle earlier messages again.
	 */
	public class HandleMsgCommand extends ViewCommand {
		public final Event msg;

		/**
		 * The Event is kept by reference only until a view has received it, since afterApply then
		 * removes the command.
		 */
		public HandleMsgCommand(Event msg) {
			super("handleMsg", OneExecutionStateStrategy.class);
			this.msg = msg;
		}

		@Override
		public void apply(MvpView view) {
			((EditScreenView) view).handleMsg(this.msg);
		}
	}

	@Override
	public void hideBrushContour() {
		HideContourCommand hideContourCommand = new HideContourCommand();
		// Recording comes first so that the command exists even when no view is attached; without
		// it, a view attaching later would never see this call.
		this.mViewCommands.beforeApply(hideContourCommand);
		// hasNotView is true when no view is attached; the method then ends with the command left
		// in the list, and afterApply is not called.
		if (!hasNotView()) {
			// Views are called directly with the arguments rather than through command.apply, and
			// each element of the raw iterator is cast to EditScreenView.
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).hideBrushContour();
			}
			// Under AddToEndStrategy this step leaves the list unchanged; it only matters for
			// strategies that remove a command after delivery.
			this.mViewCommands.afterApply(hideContourCommand);
		}
	}

	@Override
	public void setBrushContourAVGColorRadius(float avgColorRadius) {
		SetContourAvgColorRadiusCommand setContourAvgColorRadiusCommand = new SetContourAvgColorRadiusCommand(avgColorRadius);
		this.mViewCommands.beforeApply(setContourAvgColorRadiusCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBrushContourAVGColorRadius(avgColorRadius);
			}
			this.mViewCommands.afterApply(setContourAvgColorRadiusCommand);
		}
	}

	@Override
	public void setBrushContourOffset(float offset) {
		SetContourOffsetCommand setContourOffsetCommand = new SetContourOffsetCommand(offset);
		// Same order as hideBrushContour: record, deliver to every attached view, then finish the
		// command only if some view received it.
		this.mViewCommands.beforeApply(setContourOffsetCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBrushContourOffset(offset);
			}
			this.mViewCommands.afterApply(setContourOffsetCommand);
		}
	}

	@Override
	public void setBrushContourRadius(float radius) {
		SetContourRadiusCommand setContourRadiusCommand = new SetContourRadiusCommand(radius);
		this.mViewCommands.beforeApply(setContourRadiusCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBrushContourRadius(radius);
			}
			this.mViewCommands.afterApply(setContourRadiusCommand);
		}
	}

	@Override
	public void setBrushContourType(BrushSettings.BrushType type) {
		SetContourTypeCommand setContourTypeCommand = new SetContourTypeCommand(type);
		this.mViewCommands.beforeApply(setContourTypeCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBrushContourType(type);
			}
			this.mViewCommands.afterApply(setContourTypeCommand);
		}
	}

	@Override
	public void setBrushContourXY(float x, float y) {
		SetContourXYCommand setContourXYCommand = new SetContourXYCommand(x, y);
		// Each move adds one command to the recorded list, even when the coordinates equal the
		// previous ones.
		this.mViewCommands.beforeApply(setContourXYCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBrushContourXY(x, y);
			}
			this.mViewCommands.afterApply(setContourXYCommand);
		}
	}

	@Override
	public void setEraserBtnIcon(int iconRes) {
		SetEraserBtnIconCommand setEraserBtnIconCommand = new SetEraserBtnIconCommand(iconRes);
		this.mViewCommands.beforeApply(setEraserBtnIconCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setEraserBtnIcon(iconRes);
			}
			this.mViewCommands.afterApply(setEraserBtnIconCommand);
		}
	}

	@Override
	public void setPixelGridVisible(boolean visible) {
		SetPixelGridVisibleCommand setPixelGridVisibleCommand = new SetPixelGridVisibleCommand(visible);
		this.mViewCommands.beforeApply(setPixelGridVisibleCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setPixelGridVisible(visible);
			}
			this.mViewCommands.afterApply(setPixelGridVisibleCommand);
		}
	}

	@Override
	public void setBottomPanel(Fragment fragment) {
		SetBottomPanelCommand setBottomPanelCommand = new SetBottomPanelCommand(fragment);
		// Recording this command is where the previous bottom panel command is dropped, whether or
		// not any view is attached at the moment.
		this.mViewCommands.beforeApply(setBottomPanelCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setBottomPanel(fragment);
			}
			this.mViewCommands.afterApply(setBottomPanelCommand);
		}
	}

	@Override
	public void setLayerListVisible(boolean visible) {
		SetLayerListVisibleCommand setLayerListVisibleCommand = new SetLayerListVisibleCommand(visible);
		this.mViewCommands.beforeApply(setLayerListVisibleCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setLayerListVisible(visible);
			}
			this.mViewCommands.afterApply(setLayerListVisibleCommand);
		}
	}

	@Override
	public void setLayersBtnIcon(int iconRes) {
		SetLayersBtnIconCommand setLayersBtnIconCommand = new SetLayersBtnIconCommand(iconRes);
		this.mViewCommands.beforeApply(setLayersBtnIconCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).setLayersBtnIcon(iconRes);
			}
			this.mViewCommands.afterApply(setLayersBtnIconCommand);
		}
	}

	@Override
	public void showBrushContour() {
		ShowContourCommand showContourCommand = new ShowContourCommand();
		this.mViewCommands.beforeApply(showContourCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).showBrushContour();
			}
			this.mViewCommands.afterApply(showContourCommand);
		}
	}

	@Override
	public void updateGrid(int columns, int rows, RectF rect) {
		UpdateGridCommand updateGridCommand = new UpdateGridCommand(columns, rows, rect);
		// The command and the direct calls share one RectF, so attached views and later replays
		// see the same object.
		this.mViewCommands.beforeApply(updateGridCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).updateGrid(columns, rows, rect);
			}
			this.mViewCommands.afterApply(updateGridCommand);
		}
	}

	/**
	 * This does not override a method declared in EditScreenView itself. It comes from one of
	 * its supertypes.
	 */
	@Override
	public void handleBackPressed() {
		HandleBackPressedCommand handleBackPressedCommand = new HandleBackPressedCommand();
		// Back presses go through the same recording path as state setters, so one made while no
		// view is attached is kept until a view attaches.
		this.mViewCommands.beforeApply(handleBackPressedCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).handleBackPressed();
			}
			// Reached only when at least one view is attached; this is where the one-execution
			// strategy removes the back press, so views attaching later do not repeat it.
			this.mViewCommands.afterApply(handleBackPressedCommand);
		}
	}

	/**
	 * handleMsg comes from a supertype of EditScreenView, not from that interface's own list.
	 */
	@Override
	public void handleMsg(Event msg) {
		HandleMsgCommand handleMsgCommand = new HandleMsgCommand(msg);
		// If no view is attached, the message waits in the list, and the first view to attach
		// handles it, after which it is removed.
		this.mViewCommands.beforeApply(handleMsgCommand);
		if (!hasNotView()) {
			Iterator it = this.mViews.iterator();
			while (it.hasNext()) {
				((EditScreenView) it.next()).handleMsg(msg);
			}
			// Runs only after every currently attached view has handled msg, so all of them
			// receive it before it leaves the list.
			this.mViewCommands.afterApply(handleMsgCommand);
		}
	}
}
