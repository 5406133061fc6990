/*
 * Lets the user pick a group member by nickname. Members come from the "members" parcelable list
 * extra, and the current user is dropped from it. Each text change refilters shownMembers by
 * substring match, and MemberAdapter draws shownMembers with the matched text coloured. Tapping a
 * row returns that member under call_member with RESULT_OK and finishes the activity.
 */
package com.melmerio.person.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.yzp.QunGroupMembersBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.person_comm_library.widget.imageview.RoundImageView;

import java.util.ArrayList;

public class SearchMemberActivity extends BaseActivity {

    private ListView lv_members;
    private EditText tv_search_content;
    private TextView tv_search_cancel;
    private MemberAdapter adapter;
    /**
     * After onCreate, this holds every passed member except the current user, and it is the source
     * that each search filters.
     */
    ArrayList<QunGroupMembersBean.GroupMemberInfo> members;
    /**
     * shownMembers is what the adapter shows. members is the full list it is filtered from.
     */
    ArrayList<QunGroupMembersBean.GroupMemberInfo> shownMembers=new ArrayList<>();
    /**
     * Shared by the text watcher, which sets it, and the adapter, which uses the latest value to
     * place the highlight.
     */
    private String query = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_group_member);
        lv_members = (ListView) findViewById(R.id.lv_members);
        tv_search_content = (EditText) findViewById(R.id.tv_search_content);
        tv_search_cancel = (TextView) findViewById(R.id.tv_search_cancel);
        // Listeners are attached before members is filled, since they only read the lists when
        // they fire.
        initAction();
        String uid= PersonAppHolder.CacheData.getUid();
        Bundle bundle=getIntent().getExtras();
        if (bundle!=null){
            // u records where the current user sits, so removal happens after the loop and no
            // index shifts during it. For members [A, me, B], shownMembers becomes [A, B], u is 1,
            // and members also becomes [A, B]; if the uid appears twice, only the last match is
            // removed.
            int u=-1;
            members=bundle.getParcelableArrayList("members");
            if (members!=null&&members.size()>0){
                // show every member except the current user
                for(int i=0;i<members.size();i++){
                    if (!members.get(i).getUid().equals(uid)){
                        shownMembers.add(members.get(i));
                    }else{
                        u=i;
                    }
                }
                if (u>=0)
                    members.remove(u);
            }
        }
        if (adapter==null)
            adapter=new MemberAdapter();
        lv_members.setAdapter(adapter);

    }

    private void initAction(){
        tv_search_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_search_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                query = s.toString().trim();
                // Deleting the last remaining character restores the full list without filtering.
                // Any other edit filters, and an empty query also matches everyone, because
                // contains("") is true.
                if (before==1&&count==0&&query.length()==0) {
                    shownMembers.clear();
                    shownMembers.addAll(members);
                    adapter.notifyDataSetChanged();
                } else {
                    shownMembers.clear();
                    for (QunGroupMembersBean.GroupMemberInfo g:members) {
                        // Matching is a case-sensitive substring test, so query "bc" keeps "abcd"
                        // and drops "aBcd".
                        if (g.getNickname().contains(query)){
                            shownMembers.add(g);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        lv_members.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks for which Tools.isDoubleClick returns true are ignored.
                if (!Tools.isDoubleClick()) {
                    shownMembers.get(position);
                    Intent intent=new Intent();
                    // The member is returned as a Parcelable under call_member for the calling
                    // activity's result handler.
                    intent.putExtra("call_member",(android.os.Parcelable) shownMembers.get(position));
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    private class MemberAdapter extends BaseAdapter{

        SpannableStringBuilder builder;
        /**
         * One span instance is created per adapter and applied to each row's new builder.
         */
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.common_green));
        int index;
        @Override
        public int getCount() {
            return shownMembers.size();
        }

        /**
         * getItem and getItemId are placeholders. The click listener reads shownMembers directly by
         * position.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows reuse convertView and keep their child views in a MemberHolder tag, so the
            // inflate and lookups happen only for new rows.
            MemberHolder holder=null;
            if (convertView==null){
                convertView=View.inflate(SearchMemberActivity.this, R.layout.item_search_member,null);
                holder=new MemberHolder();
                holder.tv_member_name= (TextView) convertView.findViewById(R.id.tv_member_name);
                holder.iv_headview= (RoundImageView) convertView.findViewById(R.id.iv_headview);
                convertView.setTag(holder);
            }else{
                holder= (MemberHolder) convertView.getTag();
            }
            String nickname= shownMembers.get(position).getNickname();
            builder=new SpannableStringBuilder(nickname);
            // highlight the search text inside the nickname
            index= nickname.indexOf(query);
            if (index!= -1){
                builder.setSpan(span,index,index+query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_member_name.setText(builder);
            }else{
                holder.tv_member_name.setText(nickname);
            }
            // The avatar is loaded from the member's icon through GlideImageLoaderUtil's
            // default-image helper.
            GlideImageLoaderUtil.displayDefalutImage(SearchMemberActivity.this, shownMembers.get(position).getIcon(), holder.iv_headview);
            return convertView;
        }
    }
    private class MemberHolder{
        private TextView tv_member_name;
        private RoundImageView iv_headview;
    }
}
