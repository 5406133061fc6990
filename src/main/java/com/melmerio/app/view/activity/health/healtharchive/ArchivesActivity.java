/*
 * Lists consultation archive records for the user or one family member, paged with
 * pull-to-refresh. initData first requests the family members. When they arrive, processJsonData
 * builds the members label array with an extra "全部" entry at the end, then requests page 1 for the
 * user's own familycode. Picking a member in the dialog clears the list, resets paging and
 * requests page 1 for that member, and loadData requests the later pages. mList backs the adapter,
 * currPage tells each archive response whether to replace or append, and selected_member keeps the
 * current filter for paging.
 */
package com.melmerio.app.view.activity.health.healtharchive;

import android.app.AlertDialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.adapter.yzp.ArchivesViewHolder;
import com.melmerio.app.common.adapter.yzp.BaseViewHolder;
import com.melmerio.app.common.adapter.yzp.ChooseFamilyAdapter;
import com.melmerio.app.common.adapter.yzp.PullToRefreshAdapter;
import com.melmerio.person_comm_library.model.yzp.ArchivesBean;
import com.melmerio.app.common.beans.yzp.MemberBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.app.common.framework.library.PullToRefreshListView;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class ArchivesActivity extends BaseUserActivity implements
		View.OnClickListener {

	/**
	 * Created in initView over mList and lv, so every change to mList must be followed by
	 * notifyDataSetChanged.
	 */
	private PullToRefreshAdapter<ArchivesBean.ArchivesInfo> mAdapter;
	private List<ArchivesBean.ArchivesInfo> mList = new ArrayList<ArchivesBean.ArchivesInfo>();
	private View view;
	private PullToRefreshListView lv;
	private TextView bt_select_member;
	private View view_empty;

	ChooseFamilyAdapter mChooseFamilyAdapter;
	private List<MemberBean.FamilyMember> familyMemberList = new ArrayList<MemberBean.FamilyMember>();
	/**
	 * Labels at the same indices as familyMemberList plus one last "全部" entry; null until the
	 * family member response arrives.
	 */
	private String[] members = null;
	/**
	 * Written by request4Archives before each request and read when the response comes back, so
	 * only the latest request's page number decides replace versus append.
	 */
	private int currPage = 1;

	MListView choose_list;

	/**
	 * -1 means no member chosen, which requests the user's own familycode; a dialog position equal
	 * to familyMemberList.size() (the "全部" entry) is also mapped to -1 in request4Archives.
	 */
	private int selected_member = -1;

	@Override
	protected View initView() {
		view = View.inflate(this, R.layout.user_archives, null);
		bt_select_member = (TextView) view.findViewById(R.id.bt_select_member);
		bt_select_member.setText("全部");
		bt_select_member.setOnClickListener(this);
		lv = (PullToRefreshListView) view.findViewById(R.id.lv_record);
		view_empty = view.findViewById(R.id.view_empty);
		mAdapter=new PullToRefreshAdapter<ArchivesBean.ArchivesInfo>(mList, this, lv) {
			
			@Override
			public BaseViewHolder setHolder() {
				return new ArchivesViewHolder(ArchivesActivity.this);
			}
		};
		return view;
	}

	@Override
	protected String setTitle() {
		return getString(R.string.diagnose_archive);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.bt_select_member:
			// members is still null or empty when the family member request failed or returned
			// nobody, so a toast asks to reload instead of opening an empty dialog.
			if (members == null || members.length == 0) {
				Toast.makeText(this, "请检查网络并重新加载数据", Toast.LENGTH_SHORT).show();
			} else {
				choosefamily();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 选择家庭成员
	 */
	public void choosefamily() {
		// The dialog is shown first and its window content is then replaced with the choosefamily_
		// layout; tapping outside cancels it without changing the selection.
		final AlertDialog myDialog = new AlertDialog.Builder(this).create();
		myDialog.setCanceledOnTouchOutside(true);
		myDialog.show();
		Window window = myDialog.getWindow();
		window.setContentView(R.layout.choosefamily_);
		choose_list = (MListView) window.findViewById(R.id.choose_list);
		mChooseFamilyAdapter = new ChooseFamilyAdapter(
				members, this);
		choose_list.setAdapter(mChooseFamilyAdapter);
		choose_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String select_string = members[position];
				// Choosing the label already on the button only closes the dialog. The match is by
				// text, so two members with the same name count as the same choice.
				if(select_string.equals(bt_select_member.getText().toString().trim())){
					myDialog.dismiss();
					return;
				}
				// Clears the old member's records and restarts the adapter's paging before the new
				// request, so earlier rows never mix with the new member's pages.
				mList.clear();
				mAdapter.notifyDataSetChanged();
				selected_member = position;
				mAdapter.resetPage();
				bt_select_member.setText(select_string);
				myDialog.dismiss();
				// With three family members, tapping "全部" gives position 3, which request4Archives
				// turns into -1.
				request4Archives(selected_member, 1);
			}
		});
		LinearLayout addfamily = (LinearLayout) window
				.findViewById(R.id.addfamily);
		addfamily.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
	}

	/**
	 * Builds the same uid, access_token, familycode and page pairs twice, as RequestParams and as
	 * "key=value" strings, and hands both to doHttpRequest.
	 */
	private void request4Archives(int selected, int page) {
		// The last dialog slot is "全部", one past the member list; e.g. with 2 members, index 2
		// becomes -1.
		if (selected == familyMemberList.size())
			selected = -1;
		currPage = page;
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token",
				SpTools.getString(this, "key_access_token", ""));
		String uid = SpTools.getString(this, "key_user_id", "0");
		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + uid);
		ls.add("access_token="
				+ SpTools.getString(this, "key_access_token", ""));
		// -1 sends the user's own id as familycode.
		if (selected == -1) {
			params.add("familycode", uid);
			ls.add("familycode=" + uid);
		} else {
			String familycode = familyMemberList.get(selected).getFamilycode();
			params.add("familycode", familycode);
			ls.add("familycode=" + familycode);
		}
		params.add("page", "" + page);
		ls.add("page=" + page);
		doHttpRequest(UserServer.USER_Archives_List, params,
				HttpUtils.HttpMethod.POST, Operation.Archives_List, ls,
				1);

	}

	@Override
	public void loadData(int index) {
		if (index == 1) {
			if(mAdapter!=null)
			mAdapter.finishRefresh();
		} else
			request4Archives(selected_member, index);
	}

	@Override
	protected void initData() {
		RequestParams params = new RequestParams();
		params.add("uid", SpTools.getString(this, "key_user_id", "0"));
		params.add("access_token",
				SpTools.getString(this, "key_access_token", ""));
		List<String> ls = new ArrayList<String>();
		ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
		ls.add("access_token="
				+ SpTools.getString(this, "key_access_token", ""));
		
		doHttpRequest(UserServer.USER_FAMILY_MEMBER, params,
				HttpUtils.HttpMethod.POST, Operation.Family_member, ls,
				1);
	}

	@Override
	protected Object processResponseJson(String returnJson, Operation operation) {
		// Picks the bean class by operation; an operation other than these two yields null.
		return operation.equals(Operation.Family_member) ? mGson.fromJson(
				returnJson, MemberBean.class) : operation
				.equals(Operation.Archives_List) ? mGson
				.fromJson(returnJson, ArchivesBean.class) : null;
	}

	@Override
	protected void processJsonData(Object data, Operation operation) {
		if (operation.equals(Operation.Family_member)) {
			MemberBean mbInfo = (MemberBean) data;
			mbInfo.getLimit();
			mbInfo.getTotal();
			familyMemberList = (((MemberBean) data).getData());
			if (familyMemberList.size() == 0) {
				Toast.makeText(ArchivesActivity.this, "未获取到问诊人数据，请重试",
						Toast.LENGTH_SHORT).show();
			} else {
				members = new String[familyMemberList.size() + 1];
				for (int i = 0; i < familyMemberList.size(); i++) {
					// The member whose familycode equals the stored user id is labelled "我";
					// everyone else shows their name.
					if (familyMemberList
							.get(i)
							.getFamilycode()
							.equals(SpTools.getString(this, "key_user_id", ""))) {
						members[i] = "我";
					} else {

						members[i] = familyMemberList.get(i).getName();
					}
				}
				members[familyMemberList.size()] = "全部";
				// The first archive load always covers all records, page 1.
				request4Archives(-1, 1);
			}
		} else if (operation.equals(Operation.Archives_List)) {
			ArchivesBean arcBean = (ArchivesBean) data;
			// Page 1 replaces the list and later pages append; after pages 1 and 2 arrive, mList
			// holds both pages in order.
			if (currPage == 1) {
				mList.clear();
				mList.addAll(arcBean.getData());
			} else
				mList.addAll(arcBean.getData());
			if (mList.size() == 0) {
				lv.setVisibility(View.GONE);
				view_empty.setVisibility(View.VISIBLE);
			} else {
				lv.setVisibility(View.VISIBLE);
				view_empty.setVisibility(View.GONE);
			}
			mAdapter.notifyDataSetChanged();
			// The adapter's page counter advances only after a successful archive response, then
			// the refresh state ends.
			mAdapter.nextPage();
			mAdapter.finishRefresh();
		}
	}

	@Override
	protected void requestOthers(Operation operation) {
		if (mList.size() == 0) {
			lv.setVisibility(View.GONE);
			view_empty.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			view_empty.setVisibility(View.GONE);
		}
        mAdapter.finishRefresh();
		
	}
	

	@Override
	protected void failRequest(Operation operation) {
		if (mList.size() == 0) {
			lv.setVisibility(View.GONE);
			view_empty.setVisibility(View.VISIBLE);
		} else {
			lv.setVisibility(View.VISIBLE);
			view_empty.setVisibility(View.GONE);
		}
        mAdapter.finishRefresh();
	}

}
