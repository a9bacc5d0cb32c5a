/*
 * Shows a drop-down list of image folders and reports which folder the user picks. The list
 * arrives through setData, which replaces both this class's list and the inner adapter's source
 * before the row views refresh. Each row shows the folder's first image through Glide, a size
 * value and the folder name. Tapping a row sends that folder name to the listener and dismisses
 * the pop. Any dismissal, whether from a row tap, a tap outside the panel or another path, also
 * calls the listener's onCancel through the dismiss listener.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elmetra.mirror.manager.util.DeviceUtil;
import com.elmetra.base.widget.RoundImageView;
import com.elmetra.dms.R;
import com.elmetra.play.modal.ImageFolderInfo;

import java.util.ArrayList;
import java.util.List;

public class ImageFolderListPop extends PopupWindow {
    private LinearLayout popLayout;
    private Context context;
    private ListView left_sort_lv;
    private View parent;
    private OnPopItemClickInterface onPopItemClickInterface;
    /**
     * Created once in initData and reused; setData swaps its source list in place rather than
     * building a new adapter.
     */
    SortLeftAdapter sortLeftAdapter;

    /**
     * Starts empty so the adapter built during construction has a non-null list before setData is
     * first called.
     */
    private List<ImageFolderInfo> list = new ArrayList<>();

    public ImageFolderListPop(final Context context) {
        super(context);
        this.context = context;
        initPop();
    }


    /**
     * Both the outer list and the adapter must point at the same list, because the row click
     * handler and the row images read the outer field.
     */
    public void setData(List<ImageFolderInfo> list) {
        this.list = list;
        sortLeftAdapter.setData(list);
        sortLeftAdapter.notifyDataSetChanged();
    }

    public OnPopItemClickInterface getOnPopItemClickInterface() {
        return onPopItemClickInterface;
    }

    public void setOnPopItemClickInterface(OnPopItemClickInterface onPopItemClickInterface) {
        this.onPopItemClickInterface = onPopItemClickInterface;
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = inflater.inflate(R.layout.pop_window_top, null);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background makes the panel's own layout the only visible surface.
        setClippingEnabled(false);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        popLayout = parent.findViewById(R.id.layout);
        left_sort_lv = parent.findViewById(R.id.sort_lv);
        initData();

        // Taps are measured in the content view's coordinates against popLayout's bounds, so only
        // an ACTION_UP that lands outside the panel dismisses it; returning true consumes every
        // touch on the content root.
        parent.setOnTouchListener((v, event) -> {
            // The local named height holds the layout's width and width holds its height, so the
            // test is x in [left, left + layout width] and y in [top, top + layout height]; for
            // left 0, width 1080, a release at x 1100 dismisses.
            int height = popLayout.getWidth();
            int width = popLayout.getHeight();
            int top = popLayout.getTop();
            int left = popLayout.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < left || x > left + height || y < top || y > top + width) {
                    dismiss();
                }
            }
            return true;
        });
        // Runs on every dismiss, including the one after a row tap, so a listener receives
        // onCancel after onItemClick as well.
        setOnDismissListener(() -> {
            if (onPopItemClickInterface != null) {
                onPopItemClickInterface.onCancel();
            }
        });
    }

    /**
     * Only a list of more than seven folders caps the height, at two thirds of the screen (1920 px
     * gives 1280 px). A shorter list keeps the height set earlier, so a cap applied once stays for
     * later showings.
     */
    public void showPop(View view) {
        if (list.size()>7){
            setHeight(DeviceUtil.getScreenHeight(context)*2/3);
        }
        // The negative y offset of 5 dp pulls the pop up so it slightly overlaps the anchor's
        // bottom edge.
        showAsDropDown(view,0,-DeviceUtil.dip2px(context,5));
    }

    private void initData() {
        sortLeftAdapter = new SortLeftAdapter(context, list);
        left_sort_lv.setAdapter(sortLeftAdapter);
        // When no listener is set, a row tap neither reports nor dismisses.
        left_sort_lv.setOnItemClickListener((parent, view, position, id) -> {
            if (onPopItemClickInterface != null) {
                // Reports the folder name, not the ImageFolderInfo, even though the interface
                // accepts any Object.
                onPopItemClickInterface.onItemClick(list.get(position).getFolderName());
                dismiss();
            }
        });
    }


    /**
     * Inner class so getView can read the outer list field as well as its own sourceList.
     */
    class SortLeftAdapter extends BaseAdapter {

        private Context context = null;

        private List<ImageFolderInfo> sourceList = null;

        /**
         * Shared across getView calls and reassigned on each one, so it is only meaningful within
         * a single call.
         */
        private ViewHolder holder = null;

        // 当前选中项
        private int currSelectedItem = 0;

        private RequestOptions options;

        public SortLeftAdapter(Context context, List<ImageFolderInfo> list) {
            this.context = context;
            this.sourceList = list;
            // Built once per adapter; the error image stands in for a failed load, and disk
            // caching keeps both source and resized results.
            options = new RequestOptions()
                    .error(R.mipmap.default_music).diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        public void setData(List<ImageFolderInfo> list) {
            this.sourceList = list;
        }

        @Override
        public int getCount() {
            return sourceList.size();
        }

        @Override
        public Object getItem(int position) {
            return sourceList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard view recycling: a new row inflates and stores its holder as the tag, a
            // recycled row reads the holder back.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.pop_window_top_item, null);
                holder.logo = convertView.findViewById(R.id.logo);
                holder.tvLabel = convertView.findViewById(R.id.text);
                holder.size = convertView.findViewById(R.id.size);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A folder with no images clears any pending or shown Glide load, so a recycled row
            // does not keep another folder's picture.
            if (list.get(position).getListTmp().size()>0){
                Glide.with(context).load(list.get(position).getListTmp().get(0).getLocalPath()).apply(options).into(holder.logo);

            } else {
                Glide.with(context).clear(holder.logo);
            }
            // Appending a space turns the size into a String, so setText takes the text overload
            // rather than a resource id.
            holder.size.setText(sourceList.get(position).getSize()+" ");
            holder.tvLabel.setText(sourceList.get(position).getFolderName());
            return convertView;
        }

        class ViewHolder {
            RoundImageView logo;
            TextView size;
            TextView tvLabel;
        }
    }

    public interface OnPopItemClickInterface {
        void onItemClick(Object object);

        void onCancel();
    }
}
