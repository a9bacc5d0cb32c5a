/*
 * Shows a small transparent drop-down, 154dp wide, that lists guide entries whose names and icons
 * come from two parallel array resources. initData builds RemotePopAdapter from these arrays once,
 * at construction. Tapping a row passes the row's name and position to the registered listener and
 * then closes the window. showPop places the window at the top right, with a vertical offset
 * worked out from the row count and the anchor view's height. A finger lifted outside the content
 * frame also closes it.
 */
package com.elmetra.play.widget.popwindow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.elmetra.base.utils.LogUtil;
import com.elmetra.dms.R;

import me.devilsen.czxing.util.BarCodeUtil;

public class RemoteGuidePop extends PopupWindow {

    private FrameLayout layout_2;

    private ListView left_sort_lv;

    private Context context;
    // 父视图
    private View parent;

    RemotePopAdapter remotePopAdapter;

    public OnPopItemClickInterface getOnPopItemClickInterface() {
        return onPopItemClickInterface;
    }

    public void setOnPopItemClickInterface(OnPopItemClickInterface onPopItemClickInterface) {
        this.onPopItemClickInterface = onPopItemClickInterface;
    }

    private OnPopItemClickInterface onPopItemClickInterface;

    public RemoteGuidePop(Context context ) {
        super(context);

        this.context = context;
        initPop();

    }
    private void initPop(){
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parent = mLayoutInflater.inflate(R.layout.pop_remote_guide, null);
        setContentView(parent);

        // The 154dp width is converted to pixels for the current screen density; the height is not
        // set here.
        setWidth(BarCodeUtil.dp2px(context,154));
        setFocusable(true);
        setOutsideTouchable(true);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout_2 = parent.findViewById(R.id.layout);
        left_sort_lv = parent.findViewById(R.id.sort_lv);

        initData();


        // A finger lifted outside layout_2's left, top, width and height closes the window. Lifts
        // inside do nothing, and returning true consumes every touch on the root.
        parent.setOnTouchListener((v, event) -> {
            int width = layout_2.getWidth();
            int height = layout_2.getHeight();
            //内容区域顶部坐标
            int sTop = layout_2.getTop();
            //内容区域左侧坐标
            int sLeft = layout_2.getLeft();
            int x = (int) event.getX();
            int y = (int) event.getY();

            //手指在内容区域外抬起时关闭弹窗
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (x < sLeft || x > sLeft + width || y < sTop
                        || y > sTop + height) {
                    dismiss();
                }
            }
            return true;
        });

    }
    /**
     * The vertical offset is 33dp per guide entry plus the anchor's height in pixels. With 4
     * entries on a 2x-density screen and a 100px anchor, y = 264 + 100 = 364px from the top, and x
     * keeps 20px from the right edge. The anchor view supplies only its context and height.
     */
    public void showPop(View view) {
        LogUtil.e("showPop","showPop:2");
        String[] remote_guider_name = context.getResources().getStringArray(R.array.app_remote_guide_text);

        int height = BarCodeUtil.dp2px(view.getContext(), (33 * remote_guider_name.length) );

        showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, BarCodeUtil.dp2px(view.getContext(), 10), view.getHeight()+height);
    }


    /**
     * Collects the resource ID of each entry in the array resource, using 0 for entries that are
     * not resources. The TypedArray is recycled before returning.
     */
    private int[] getDrawables(int stringArray) {
        TypedArray a = context.getResources().obtainTypedArray(stringArray);
        int[] ids = new int[a.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = a.getResourceId(i, 0);
        }
        // Recycle the TypedArray, to be re-used by a later caller
        a.recycle();
        return ids;
    }
    private void initData() {
        String[] remote_guider_name = context.getResources().getStringArray(R.array.app_remote_guide_text);
        // Icons are matched to names by index, so the icon array needs at least as many entries as
        // the name array, which sets the row count.
        int[] remote_guider_icon = getDrawables(R.array.app_remote_guide_icon);

        remotePopAdapter = new RemotePopAdapter(context,remote_guider_icon,remote_guider_name);
        left_sort_lv.setAdapter(remotePopAdapter);

        // The listener gets the display string and its index. The window closes on every tap, with
        // or without a listener.
        left_sort_lv.setOnItemClickListener((parent, view, position, id) -> {
            if (onPopItemClickInterface!=null){
                onPopItemClickInterface.onItemClick(remote_guider_name[position],position);
            }
            dismiss();
        });


    }

    /**
     * Binds one row per name to pop_remote_guide_item and reuses recycled row views through the
     * ViewHolder stored in each view's tag.
     */
    class RemotePopAdapter extends BaseAdapter {
        private Context context = null;

        private int[] icons = null;

        private String[] names = null;

        private ViewHolder holder = null;

        private RequestOptions options;

        private int currSelectedItem = 0;

        public RemotePopAdapter(Context context, int[] icons, String[] names) {

            this.context = context;
            this.icons = icons;
            this.names = names;
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public Object getItem(int position) {
            return names[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // Only a new row is inflated and searched for its children; a recycled row gets its
            // holder back from the tag. Both paths then set the icon and text for this position.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflates an XML layout resource into a corresponding View
                convertView = LayoutInflater.from(context).inflate(R.layout.pop_remote_guide_item, null);

                holder.mIvIcon = convertView.findViewById(R.id.iv_icon);
                holder.mTvName = convertView.findViewById(R.id.tv_name);
                holder.mLlContainer = convertView.findViewById(R.id.ll_container);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.mIvIcon.setImageResource(icons[position]);
            holder.mTvName.setText(names[position]);

            return convertView;
        }

        class ViewHolder {
            private LinearLayout mLlContainer;
            private ImageView mIvIcon;
            private TextView mTvName;

        }
    }


    public interface OnPopItemClickInterface {
         void onItemClick(String seletedname, int position);
    }


    /**
     * Pairs each popup kind with an int code held in type.
     */
    public enum RemotePopType{
        REMOTE_POP_TYPE_CHANGE(0),
        REMOTE_POP_TYPE_GUIDE(1);
        private int type;

        RemotePopType(int type) {
            this.type = type;
        }

    }
}
