/*
 * Shows the user's work entries in three groups under text headers, loaded from
 * DataWorkController. Tapping an entry toggles its visibility flag; a long-press drag reorders
 * entries within their own group. Each change is saved. initAdapter attaches both the adapter and
 * the drag helper, and getWorkList must come after it because it calls adapter.setItems. The tap
 * listener and the drag callback share the one items list and read adapter positions from it.
 * onDestroy sends a PATROL_MESSAGE_RECEIVER broadcast.
 */
package com.syladex.wuyeyun.ui.presenter.work;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.syladex.wuyeyun.AppConst;
import com.syladex.wuyeyun.R;
import com.syladex.wuyeyun.greedao.controller.DataWorkController;
import com.syladex.wuyeyun.greedao.entity.Work;
import com.syladex.wuyeyun.listener.AdapterListener;
import com.syladex.wuyeyun.ui.adapter.multitype.LabelViewBinder;
import com.syladex.wuyeyun.ui.adapter.multitype.work.WorkLayoutViewBinder;
import com.syladex.wuyeyun.ui.base.BaseActivity;
import com.syladex.wuyeyun.ui.base.BasePresenter;
import com.syladex.wuyeyun.ui.view.work.IWorkLayoutAtView;
import com.syladex.wuyeyun.utils.MyUtils;

import java.util.Collections;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class WorkLayoutAtPresenter extends BasePresenter<IWorkLayoutAtView> {
    private MultiTypeAdapter adapter;
    private Items items;
    /**
     * One reused Intent carries the broadcast; onDestroy clears it after sending.
     */
    private Intent intent = new Intent();

    public WorkLayoutAtPresenter(BaseActivity context) {
        super(context);
    }

    public void initAdapter() {
        if (adapter == null) {
            adapter = new MultiTypeAdapter();
            adapter.register(String.class, new LabelViewBinder());
            adapter.register(Work.class, new WorkLayoutViewBinder(listener));
            getView().getRvContent().setAdapter(adapter);
            // The drag helper is attached once, together with the adapter.
            helper.attachToRecyclerView(getView().getRvContent());
        }
    }

    public void getWorkList() {
        items = new Items();
        // The headers sit at positions 0, 5 and 17. The fixed ranges in onMove expect 4 entries in
        // group 1, 11 in group 2 and 2 in group 3.
        items.add("常用");
        items.addAll(DataWorkController.findWorkCategory(1));
        items.add("工作");
        items.addAll(DataWorkController.findWorkCategory(2));
        items.add("@我");
        items.addAll(DataWorkController.findWorkCategory(3));

        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        mContext.hideLoading();
    }
    public void setBar() {
        mContext.setTvLeft(MyUtils.getString(R.string.me_work));
        mContext.setIvRight(R.mipmap.ic_question);
    }

    public void onDestroy() {
        // The broadcast must go out before the intent is set to null.
        sendBroadcast();
        listener = null;
        intent = null;
    }

    public void sendBroadcast(){
        intent.setAction(AppConst.PATROL_MESSAGE_RECEIVER);
        mContext.sendBroadcast(intent);
    }

    AdapterListener listener = new AdapterListener() {

        @Override
        public void onDelete(int position) {
        }

        @Override
        public void onClick(int position) {
                // Header positions hold Strings and are ignored; only Work entries are toggled.
                if(items.get(position) instanceof Work){
                    Work work = (Work) items.get(position);
                    // A flag of 1 becomes 0, and any other value becomes 1.
                    if(work.getIsVisible()==1){
                        work.setIsVisible(0);
                    }else {
                        work.setIsVisible(1);
                    }
                    DataWorkController.updateWork(work);
                }
        }
    };

    ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Headers get no flags and cannot be dragged. Entries move only up or down, and swipe
            // flags are 0, so swiping is off.
            if (!(items.get(viewHolder.getAdapterPosition()) instanceof String)) {
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }
            return 0;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Only Work entries can start a drag, because getMovementFlags gives headers no flags.
            Work work = (Work) items.get(viewHolder.getAdapterPosition());
            int movePosition = viewHolder.getAdapterPosition();
            int targetPosition = target.getAdapterPosition();

            // Items may only be dragged within the list range of their own category
            switch (work.getCategory()){
                case 1:
                    if(!moveWithinCategory(1, 4, targetPosition, movePosition,0,work)){
                        return false;
                    }
                    break;
                case 2:
                    // Group 2 has its header at 5 and entries at 6 to 16. Moving from 8 to 6 saves
                    // sort indices 1 and 3.
                    if(!moveWithinCategory(6, 16, targetPosition, movePosition,5,work)){
                        return false;
                    }
                    break;
                case 3:
                    if(!moveWithinCategory(18, 19, targetPosition, movePosition,17,work)){
                        return false;
                    }
                    break;
            }

            // Swaps the two entries in the shared list and tells the adapter, so the list matches
            // the screen during the drag.
            Collections.swap(items, viewHolder.getAdapterPosition(), target.getAdapterPosition());
            adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }
    });

    /**
     * Rejects a target outside the group's adapter range. Otherwise it turns positions into sort
     * indices by subtracting the header position. Example: group 1 (header 0), moving from 4 to 2
     * calls updateSort(1, true, 2, 4) and saves sort 2. The boolean is true when the entry moves
     * up.
     */
    private boolean moveWithinCategory(int categoryStartPosition,int categoryLastPosition,int targetPosition,int movePosition,int startPosition,Work work){
        if (targetPosition < categoryStartPosition || targetPosition > categoryLastPosition) {
            MyUtils.showToast("不能移出所属类别");
            return false;
        } else {
            // The dialog is shown and hidden around database writes that run on the calling
            // thread.
            mContext.showWaitingDialog("正在修改");
            if(movePosition > targetPosition){
                DataWorkController.updateSort(work.getCategory(), true, targetPosition - startPosition, movePosition - startPosition);
            }else {
                DataWorkController.updateSort(work.getCategory(), false, targetPosition - startPosition, movePosition - startPosition);
            }
            work.setSort(targetPosition - startPosition);
            DataWorkController.updateWork(work);
            mContext.hideWaitingDialog();
        }
        return true;

    }
}
