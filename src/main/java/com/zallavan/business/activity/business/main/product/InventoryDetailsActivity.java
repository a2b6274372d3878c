/*
 * Shows one product's stock history as a paged, pull-to-refresh list. The product summary arrives
 * in the launch bundle and becomes a made-up first row. init wires both refresh layouts and the
 * adapter, then loads page 1. Each page request records its page in pageNum; on success page 1
 * replaces the list while later pages append, and then the whole list is pushed to the adapter.
 * The list field and the adapter hold the same rows, so deleting an entry removes it from both at
 * the same index.
 */
package com.zallavan.business.activity.business.main.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;

import com.zallavan.business.R;
import com.zallavan.business.adapter.InventoryDetailAdapter;
import com.zallavan.business.api.GoodManageApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.goodmanager.GetShopGoodsDetailsDto;
import com.zallavan.business.dto.productmanager.GetShopGoodsSalesListDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.RefreshLayoutSet;
import com.zallavan.business.widget.recyclerview.BaseAdapterHelper;
import com.zallavan.business.widget.recyclerview.LinearItemDecoration;
import com.zallavan.business.widget.recyclerview.QuickAdapter;
import com.library.utils.GlideUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to both refresh layouts: pull-down reloads page 1 and pull-up asks for the next page.
 */
public class InventoryDetailsActivity extends BaseActivity implements RefreshLayout.OnRefreshListener{
    @InjectView(R.id.recycler_view)
    RecyclerView recyclerView;

    @InjectView(R.id.ref_layout)
    RefreshLayout refLayout;

    /**
     * Shown in place of refLayout when page 1 returns no entries; it only allows pull-down, so the
     * user can reload from there.
     */
    @InjectView(R.id.empty_view)
    RefreshLayout emptyView;
    private InventoryDetailAdapter mAdapter;
    private int mItemId;
    private GoodManageApi goodManageApi;
    /**
     * Latest page requested, starting at 1; a failed later page rolls it back by one.
     */
    private int pageNum = 1;
    private int pageMax = 10;
    /**
     * Holds the most recently built delete confirmation dialog.
     */
    private IOSAlertDialog deleteDialog;
    private QuickAdapter<GetShopGoodsDetailsDto> productadapter;
    /**
     * Product summary from the bundle; it supplies the id for every page request and the fields of
     * the header row.
     */
    private GetShopGoodsSalesListDto getShopGoodsSalesListDto;
    /**
     * Rows in display order: the header row first, then entries from all loaded pages. Kept in
     * step with the adapter's data so indexes match.
     */
    private List<GetShopGoodsDetailsDto> list = new ArrayList<>();

    @Override
    protected void onGetBundle(Bundle extras) {
        // The summary is read only when a bundle exists, but initData uses its id, so the caller
        // is expected to pass it.
        if (extras!=null)
        getShopGoodsSalesListDto = (GetShopGoodsSalesListDto) extras.getSerializable("getShopGoodsSalesListDto");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_inventory_details;
    }

    @Override
    protected void init() {
        // The API must exist before initData runs, which is the last step of init.
        goodManageApi = Http.http.createApi(GoodManageApi.class);
        RefreshLayoutSet.set(refLayout);
        // Both directions start enabled; each successful load then narrows refLayout to TOP once
        // the last page is reached.
        refLayout.setDirection(RefreshLayoutDirection.BOTH);
        refLayout.setOnRefreshListener(this);
        RefreshLayoutSet.set(emptyView);
        emptyView.setDirection(RefreshLayoutDirection.TOP);
        emptyView.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearItemDecoration(getResources().getColor(R.color.colore9),1, (int) getResources().getDimension(R.dimen.px14dp), 0));
         // The adapter has to be set before the first load, because the success callback calls
         // replaceAll on it.
         initAdapter();
        initData(1);
    }

    private void initAdapter() {
        // Binds each row of the shared list. Rows are recycled, so each branch sets the badge,
        // delete and off-the-shelf visibility itself instead of relying on what an earlier binding
        // left.
        productadapter = new QuickAdapter<GetShopGoodsDetailsDto>(context, R.layout.item_business_inventory_detail) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final GetShopGoodsDetailsDto item) {
                // Default for every row; the position-0 branch hides it again.
                helper.setVisible(R.id.product_image_desc,true);
                // Position 0 is always the header row built in initData, so it gets the "库存："
                // (stock) label, no badge and no delete button; the status checks below still run
                // for it.
                if (helper.getAdapterPosition()==0){
                    ImageView imageViews = helper.getImageView(R.id.product_image);
                    GlideUtil.loadPicture(item.getImage(), imageViews, R.mipmap.default_icon, R.mipmap.default_icon);
                    helper.setVisible(R.id.product_image_desc,false);
                    helper.setVisible(R.id.off_the_shelf,true);
                    helper.setVisible(R.id.delete,false);
                    helper.setText(R.id.stock_tv,"库存：");
                    helper.setText(R.id.product_name, item.getTitle());
                    helper.setText(R.id.platform_price, "" + item.getCostPrice());
                    helper.setText(R.id.origin_price, "" + item.getPrice());
                    helper.setText(R.id.stock_price, ""+item.getMktPrice());
                    helper.setText(R.id.stock, "" + item.getStore());
                    helper.setText(R.id.date, item.getModifiedTime());
                    helper.setText(R.id.brcode, item.getBarcode());
                }
                // Entries differ by changeStatus: 1 shows the new_warehousing badge with the "进货："
                // label and no delete; 2 and 3 show a date range and a delete button, with
                // old_price or iterative badges; for any other value nothing further is set here.
                if (item.getChangeStatus()==1){
                    helper.getImageView(R.id.product_image_desc).setImageResource(R.drawable.new_warehousing);
                    helper.setVisible(R.id.off_the_shelf,false);
                    helper.setVisible(R.id.delete,false);
                    helper.setText(R.id.stock_tv,"进货：");
                    ImageView imageViews = helper.getImageView(R.id.product_image);
                    GlideUtil.loadPicture(item.getImage(), imageViews, R.mipmap.default_icon, R.mipmap.default_icon);
                    helper.setText(R.id.product_name, item.getTitle());
                    helper.setText(R.id.platform_price, "" + item.getCostPrice());
                    helper.setText(R.id.origin_price, "" + item.getPrice());
                    helper.setText(R.id.stock_price, ""+item.getMktPrice());
                    helper.setText(R.id.stock, "" + item.getStore());
                    helper.setText(R.id.date, item.getModifiedTime());
                    helper.setText(R.id.brcode, item.getBarcode());
                }else if (item.getChangeStatus()==2){
                    ImageView imageViews = helper.getImageView(R.id.product_image);
                    GlideUtil.loadPicture(item.getImage(), imageViews, R.mipmap.default_icon, R.mipmap.default_icon);
                    helper.setText(R.id.product_name, item.getTitle());
                    helper.setText(R.id.platform_price, "" + item.getCostPrice());
                    helper.setText(R.id.origin_price, "" + item.getPrice());
                    helper.setText(R.id.stock_price, ""+item.getMktPrice());
                    helper.setText(R.id.stock, "" + item.getStore());
                    // Created and modified times are joined with "至", giving a "start至end" range.
                    helper.setText(R.id.date, item.getCreatedTime()+"至"+item.getModifiedTime());
                    helper.setText(R.id.brcode, item.getBarcode());
                    helper.getImageView(R.id.product_image_desc).setImageResource(R.drawable.old_price);
                    helper.setVisible(R.id.delete,true);
                    helper.setVisible(R.id.off_the_shelf,false);
                    helper.setText(R.id.stock_tv,"已售：");
                    // The listener is reassigned on every bind, so a recycled button always
                    // targets the item currently shown in that row.
                    Button delete = helper.getButton(R.id.delete);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the positive button acts; the negative button's listener does
                            // nothing.
                            deleteDialog = new IOSAlertDialog(InventoryDetailsActivity.this).builder().setTitle("提示").setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteDialog(item,helper);
                                }
                            });
                            deleteDialog.show();
                        }
                    });
                }else if (item.getChangeStatus()==3){
                    ImageView imageViews = helper.getImageView(R.id.product_image);
                    GlideUtil.loadPicture(item.getImage(), imageViews, R.mipmap.default_icon, R.mipmap.default_icon);
                    helper.setText(R.id.product_name, item.getTitle());
                    helper.setText(R.id.platform_price, "" + item.getCostPrice());
                    helper.setText(R.id.origin_price, "" + item.getPrice());
                    helper.setText(R.id.stock_price, ""+item.getMktPrice());
                    helper.setText(R.id.stock, "" + item.getStore());
                    helper.setText(R.id.date, item.getCreatedTime()+"至"+item.getModifiedTime());
                    helper.setText(R.id.brcode, item.getBarcode());
                    helper.getImageView(R.id.product_image_desc).setImageResource(R.drawable.iterative);
                    helper.setVisible(R.id.delete,true);
                    helper.setVisible(R.id.off_the_shelf,false);
                    helper.setText(R.id.stock_tv,"进货：");
                    // Same delete flow as for status 2.
                    Button delete = helper.getButton(R.id.delete);
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDialog = new IOSAlertDialog(InventoryDetailsActivity.this).builder().setTitle("提示").setMsg("确定删除").setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    deleteDialog(item,helper);
                                }
                            });
                            deleteDialog.show();
                        }
                    });
                }
            }
        };
        recyclerView.setAdapter(productadapter);
    }

    /**
     * Sends the delete request for the entry's id with the stored user token and shows a loading
     * dialog until the response. On failure the dialog is dismissed and the row is kept.
     */
    private void deleteDialog(final GetShopGoodsDetailsDto item,final BaseAdapterHelper helper) {
        showLoadingDialog();
        goodManageApi.setSkuLogDeleteDelete(Hawk.get("user_token",""),item.getId()).enqueue(new CallBack<Object>() {
            @Override
            public void success(Object response) {
                dismissLoadingDialog();
                // The position is looked up by item when the response arrives, so rows that
                // shifted in the meantime are still handled.
                int position = list.indexOf(item);
                // indexOf gives -1 when the item is no longer in the list; then nothing is
                // removed.
                if (position >= 0) {
                    list.remove(position);
                    // The same index is valid in the adapter because replaceAll last loaded it
                    // from list.
                    productadapter.remove(position);
                }
                productadapter.notifyDataSetChanged();
                showMessage("删除成功");
            }
            @Override
            public void fail(int code) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onPullDownToRefresh() {
        // Pull-down always restarts from page 1, which also rebuilds the header row.
        initData(1);
    }

    @Override
    public void onPullUpToRefresh() {
        // The field is advanced first, and fail undoes it. Example: at page 2, pull-up requests 3;
        // if that fails while still the latest request, pageNum returns to 2, so the next pull-up
        // asks for 3 again.
        pageNum++;
        initData(pageNum);
    }


    private void initData(int pageNum) {
        // The field holds the latest requested page; each callback checks the page of its own
        // request.
        this.pageNum=pageNum;
        // Captured per request so that a late response is judged by its own page, not by a field
        // that a newer request may have changed.
        final int requestPage = pageNum;
        showLoadingDialog();
        goodManageApi.getShopGoodsDetails(Hawk.get("user_token",""),getShopGoodsSalesListDto.getId(),this.pageNum).enqueue(new PageCallBack<List<GetShopGoodsDetailsDto>>() {
            @Override
            public void success(List<GetShopGoodsDetailsDto> response, int curPage, int totalPage) {
                // Both layouts stop their spinners, whichever one started the load.
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // Example: curPage 3 of totalPage 3 leaves only pull-down, so no request for page
                // 4 is made; curPage 2 of 3 enables pull-up again.
                if (curPage>=totalPage) {
                    refLayout.setDirection(RefreshLayoutDirection.TOP);
                }else{
                    refLayout.setDirection(RefreshLayoutDirection.BOTH);
                }
                // Page 1 rebuilds the list from scratch: a header entry copied from the bundled
                // summary, then the returned entries.
                if (requestPage == 1) {
                    list.clear();
                    // The header row copies summary fields, using realStore as its stock; its
                    // changeStatus is not set here.
                    GetShopGoodsDetailsDto getShopGoodsDetailsDto = new GetShopGoodsDetailsDto();
                    getShopGoodsDetailsDto.setTitle(getShopGoodsSalesListDto.getTitle());
                    getShopGoodsDetailsDto.setImage(getShopGoodsSalesListDto.getImage());
                    getShopGoodsDetailsDto.setStore(getShopGoodsSalesListDto.getRealStore());
                    getShopGoodsDetailsDto.setPrice(getShopGoodsSalesListDto.getPrice());
                    getShopGoodsDetailsDto.setCostPrice(getShopGoodsSalesListDto.getCost_price());
                    getShopGoodsDetailsDto.setMktPrice(getShopGoodsSalesListDto.getMkt_price());
                    getShopGoodsDetailsDto.setBarcode(getShopGoodsSalesListDto.getBarCode());
                    getShopGoodsDetailsDto.setModifiedTime(getShopGoodsSalesListDto.getModified_time());
                    list.add(getShopGoodsDetailsDto);
                    list.addAll(response);
                    // Emptiness is judged by the response rather than the list, since the list
                    // always holds the header row. An empty first page swaps refLayout for
                    // emptyView.
                    if (response.size()==0){
                        refLayout.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        refLayout.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    }
                }else{
                    // Later pages are appended after the rows already shown.
                    list.addAll(response);
                }
                // The adapter gets the whole list each time, so it mirrors list after every
                // successful load.
                productadapter.replaceAll(list);
            }

            @Override
            public void fail(int code) {
                refLayout.setRefreshing(false);
                emptyView.setRefreshing(false);
                dismissLoadingDialog();
                // Only a failed later page that is still the latest request rolls the field back.
                // A failed page 1 leaves it at 1, and a stale failure does not touch a newer page
                // number.
                if (requestPage > 1 && InventoryDetailsActivity.this.pageNum == requestPage) {
                    InventoryDetailsActivity.this.pageNum--;
                }
            }
        });
    }
}
