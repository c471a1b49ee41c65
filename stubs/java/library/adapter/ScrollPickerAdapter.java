// Stand-in for the local wheel-picker module's ScrollPickerAdapter: single-column data for
// library.view.ScrollPickerView, built with ScrollPickerAdapterBuilder.
package library.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The data list is padded with empty rows (selectedItemOffset above, the rest of the visible
 * window below) so that every item can reach the selection row, which is row selectedItemOffset
 * of the visibleItemNumber rows shown. Each item view carries its item as its tag.
 */
public class ScrollPickerAdapter<T> extends RecyclerView.Adapter<ScrollPickerAdapter.Holder> {

    public interface OnClickListener {
        void onSelectedItemClicked(View view);
    }

    public interface OnScrollListener {
        void onScrolled(View currentItemView);
    }

    /** Makes and styles the row views; when none is set, a centred TextView is used. */
    public interface ItemViewProvider<T> {
        View onCreateView(ViewGroup parent);

        void onBindView(View view, T item);

        void updateView(View view, boolean isSelected);
    }

    private final Context context;
    private final List<T> rows = new ArrayList<>();
    private int selectedItemOffset;
    private int visibleItemNumber = 3;
    private int lineColor = Color.LTGRAY;
    private ItemViewProvider<T> provider;
    private OnClickListener onClickListener;
    private OnScrollListener onScrollListener;

    private ScrollPickerAdapter(Context context) {
        this.context = context;
    }

    public int getSelectedItemOffset() {
        return selectedItemOffset;
    }

    public int getVisibleItemNumber() {
        return visibleItemNumber;
    }

    public int getLineColor() {
        return lineColor;
    }

    /** Height of one row in pixels. */
    public int getItemHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (provider != null) {
            view = provider.onCreateView(parent);
        } else {
            TextView tv = new TextView(parent.getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            view = tv;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = rows.get(position);
        holder.itemView.setTag(item);
        if (provider != null) {
            provider.onBindView(holder.itemView, item);
        } else {
            ((TextView) holder.itemView).setText(item == null ? "" : String.valueOf(item));
        }
        updateView(holder.itemView, false);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    /** Called by ScrollPickerView to style rows; the row in the selection band gets isSelected. */
    public void updateView(View itemView, boolean isSelected) {
        if (provider != null) {
            provider.updateView(itemView, isSelected);
        } else if (itemView instanceof TextView) {
            TextView tv = (TextView) itemView;
            // Colour and scale only, so that styling during a scroll needs no new layout pass.
            tv.setTextColor(isSelected ? Color.parseColor("#FFFFFF") : Color.parseColor("#999999"));
            tv.setScaleX(isSelected ? 1.2f : 1f);
            tv.setScaleY(isSelected ? 1.2f : 1f);
        }
        if (isSelected && onClickListener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onSelectedItemClicked(v);
                }
            });
        } else if (itemView.getTag() != null) {
            // A tap on another row turns the wheel until that row is in the selection band.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RecyclerView wheel = (RecyclerView) v.getParent();
                    wheel.scrollBy(0, v.getTop() - wheel.getPaddingTop() - selectedItemOffset * getItemHeight());
                }
            });
        } else {
            itemView.setOnClickListener(null);
            itemView.setClickable(false);
        }
    }

    /** Called by ScrollPickerView when a different row settles in the selection band. */
    public void notifySelected(View itemView) {
        if (onScrollListener != null) onScrollListener.onScrolled(itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public static class ScrollPickerAdapterBuilder<T> {
        private final ScrollPickerAdapter<T> adapter;
        private final List<T> data = new ArrayList<>();

        public ScrollPickerAdapterBuilder(Context context) {
            adapter = new ScrollPickerAdapter<>(context);
        }

        public ScrollPickerAdapterBuilder<T> setDataList(List<T> list) {
            data.clear();
            if (list != null) data.addAll(list);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> selectedItemOffset(int offset) {
            adapter.selectedItemOffset = offset;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> visibleItemNumber(int number) {
            adapter.visibleItemNumber = number;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setDivideLineColor(String color) {
            adapter.lineColor = Color.parseColor(color);
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setItemViewProvider(ItemViewProvider<T> provider) {
            adapter.provider = provider;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnClickListener(OnClickListener listener) {
            adapter.onClickListener = listener;
            return this;
        }

        public ScrollPickerAdapterBuilder<T> setOnScrolledListener(OnScrollListener listener) {
            adapter.onScrollListener = listener;
            return this;
        }

        public ScrollPickerAdapter<T> build() {
            adapter.visibleItemNumber = Math.max(1, adapter.visibleItemNumber);
            adapter.selectedItemOffset = Math.max(0, Math.min(adapter.selectedItemOffset, adapter.visibleItemNumber - 1));
            adapter.rows.clear();
            for (int i = 0; i < adapter.selectedItemOffset; i++) adapter.rows.add(null);
            adapter.rows.addAll(data);
            for (int i = 0; i < adapter.visibleItemNumber - adapter.selectedItemOffset - 1; i++) adapter.rows.add(null);
            adapter.notifyDataSetChanged();
            return adapter;
        }
    }
}
