/*
 * Shows a full-width pop-up that lists saved search history strings and reports a tapped entry to
 * the caller. The constructor inflates the layout, sizes the window, binds an inner adapter to the
 * list and wires three handlers. Tapping the outer container dismisses the window. The clear
 * control wipes the stored history and the adapter's rows. Tapping a row passes its string to the
 * onListItemClick callback and then dismisses. setNewList later replaces the rows in place without
 * rebuilding the window.
 */
package com.melmerio.person.widget.searchpop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.base.IBaseAdapter;

import java.util.List;

public class SearchPopWindow extends PopupWindow {
    private ListView MListView;
    private Context mContext;
    /**
     * Holds the list given at construction; setNewList swaps the adapter's rows but does not
     * update this field.
     */
    List<String> listHis;
    private final HistoryAdapter mAdapter;

    /**
     * context must be an Activity, because it is cast to one to read the display width;
     * onListItemClick must be non-null, as the row handler calls it without a check.
     */
    public SearchPopWindow( Context context,List<String> list,final onListItemClick onListItemClick) {
        super(context);
        mContext = context;
        listHis = list;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popunwindwow = inflater.inflate(R.layout.search_pop_layout, null);
        this.setContentView(popunwindwow);
        this.setWidth(Tools.displayW((Activity)context));
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // A background drawable set together with outside-touchable lets a touch outside the
        // content dismiss the window; the colour is black with very low alpha, so the screen
        // behind stays visible.
        ColorDrawable dw = new ColorDrawable(0x0b000000);
        this.setBackgroundDrawable(dw);

        MListView = (ListView) popunwindwow.findViewById(R.id.lv_search_his);
        mAdapter = new HistoryAdapter(context);
        mAdapter.setList(list);

        MListView.setAdapter(mAdapter);

        popunwindwow.findViewById(R.id.linear_laout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( SearchPopWindow.this.isShowing() ) {
                    SearchPopWindow.this.dismiss();
                }
            }
        });
        popunwindwow.findViewById(R.id.tv_clear_his).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes an empty string to the history preference, then clears the in-memory rows
                // and redraws them, leaving the window open.
                SharedPreUtil.putString(PersonConstant.KEY_HOME_SEARCH_HIS, "");
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        });
        MListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The string is looked up by position in the adapter's current list, so after
                // setNewList it comes from the new data; the callback runs before the dismiss.
                onListItemClick.itemClick(mAdapter.getList().get(position));
                if ( SearchPopWindow.this.isShowing() ) {
                    SearchPopWindow.this.dismiss();
                }

            }
        });
    }

    /**
     * Replaces the rows shown and redraws them, so history can be refreshed while the window is
     * showing.
     */
    public void setNewList(List<String> list){
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    public  interface   onListItemClick{
        void   itemClick(String item);
    }

    private class HistoryAdapter extends IBaseAdapter<String> {

        public HistoryAdapter( Context context) {
            super(context);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row and fills its single text view with the string at
            // position.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.search_his_item, parent, false);
            TextView tvHis = (TextView) convertView.findViewById(R.id.tv_history);
            tvHis.setText(getList().get(position));
            return convertView;
        }
    }
}
