package de.melteza.mobilesecurity.scan.results.view;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swiping a row to the left deletes the infection, to the right ignores (or unignores) it; the
 * allowed directions are given. Behind the row the matching background and icon are drawn.
 */
class InfectionListSwipeCallback extends ItemTouchHelper.SimpleCallback {
    private final InfectionListSwipeGraphics graphics;
    private final InfectionAdapter adapter;

    InfectionListSwipeCallback(InfectionListSwipeGraphics graphics, InfectionAdapter adapter, int swipeDirs) {
        super(0, swipeDirs);
        this.graphics = graphics;
        this.adapter = adapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        final int position = viewHolder.getAbsoluteAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (direction == ItemTouchHelper.LEFT) {
            adapter.swipeRightToLeft(viewHolder.itemView.getContext(), position);
        } else {
            adapter.swipeLeftToRight(viewHolder.itemView.getContext(), position);
        }
    }

    @Override
    public void onChildDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView,
                            @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        final View item = viewHolder.itemView;
        if (dX != 0) {
            final boolean toRight = dX > 0;
            final GradientDrawable background = toRight ? graphics.getIgnoreBackground() : graphics.getDeleteBackground();
            final Drawable icon = toRight ? graphics.getIgnoreIcon() : graphics.getDeleteIcon();
            if (toRight) {
                background.setBounds(item.getLeft(), item.getTop(), item.getLeft() + (int) dX, item.getBottom());
            } else {
                background.setBounds(item.getRight() + (int) dX, item.getTop(), item.getRight(), item.getBottom());
            }
            background.draw(canvas);
            if (icon != null) {
                final int size = icon.getIntrinsicHeight();
                final int margin = (item.getHeight() - size) / 2;
                final int top = item.getTop() + margin;
                final int left = toRight ? item.getLeft() + margin : item.getRight() - margin - icon.getIntrinsicWidth();
                icon.setBounds(left, top, left + icon.getIntrinsicWidth(), top + size);
                icon.draw(canvas);
            }
        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
