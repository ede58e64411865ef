/*
 * Any number of tags may be selected, and every setAdapter starts with none selected. Hongyang's
 * TagFlowLayout caps the selection with its max_select attribute and preselects the positions
 * given to the adapter's setSelectedList; this stub does neither.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for hongyang's TagFlowLayout (see FlowLayout): shows one tag view per adapter item;
 * a tap toggles the tag's selection (any number may be selected), shows it through the view's
 * checked/selected state, and reports the selected positions to the OnSelectListener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter adapter;
    private OnSelectListener onSelectListener;
    private final Set<Integer> selected = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.onSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView holder = new TagView(getContext());
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            MarginLayoutParams lp = tagLp instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagLp)
                    : new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tag.setDuplicateParentStateEnabled(true);
            holder.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            holder.setOnClickListener(v -> toggle(holder, position));
            addView(holder, lp);
        }
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    private void toggle(TagView view, int position) {
        if (selected.contains(position)) {
            selected.remove(position);
            view.setChecked(false);
        } else {
            selected.add(position);
            view.setChecked(true);
        }
        if (onSelectListener != null) {
            onSelectListener.onSelected(new HashSet<>(selected));
        }
    }

    /** Holds one tag view and carries the checked state down to it. */
    static class TagView extends FrameLayout implements Checkable {
        private static final int[] CHECK_STATE = {android.R.attr.state_checked};
        private boolean checked;

        TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (checked) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            if (this.checked != checked) {
                this.checked = checked;
                setSelected(checked);
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
