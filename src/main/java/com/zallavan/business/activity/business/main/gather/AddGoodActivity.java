/*
 * Adds goods to an order, either by scanning a barcode with the camera or by typing or picking
 * one. A camera decode arrives in handleDecode, which sends the barcode through scanCodeAddItem.
 * Typing in the code box fetches matching goods page by page into skuListBeanList, and tapping a
 * row or receiving a chosen good by event calls addSelectItem. Both add calls store the returned
 * order number in orderId, which the next add sends and the done buttons pass to
 * OrderDetailActivity. List updates go through codeHandler and listHandler, and the camera opens
 * in onResume or surfaceCreated and closes in onPause.
 */
package com.zallavan.business.activity.business.main.gather;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zallavan.business.R;
import com.zallavan.business.activity.business.main.gather.decoding.AddGoodsActivityHandler;
import com.zallavan.business.adapter.AddGoodOrderAdpter;
import com.zallavan.business.adapter.BusinessSearchCodeGoodAdpter;
import com.zallavan.business.api.GatherApi;
import com.zallavan.business.base.BaseActivity;
import com.zallavan.business.dialog.IOSAlertDialog;
import com.zallavan.business.dto.gather.GetGoodListByBarcodeDto;
import com.zallavan.business.dto.gather.GetGoodListDto;
import com.zallavan.business.dto.gather.GetOrderItemListDto;
import com.zallavan.business.dto.gather.ManualAddItemsDto;
import com.zallavan.business.dto.gather.ScanCodeAddItemsDto;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.CallBack;
import com.zallavan.business.http.Http;
import com.zallavan.business.http.PageCallBack;
import com.zallavan.business.utils.EventBusConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.library.dto.MessageEvent;
import com.library.listener.OnItemListener;
import com.library.utils.Dp2PxUtil;
import com.library.utils.StringUtil;
import com.library.zxing.camera.CameraManager;
import com.library.zxing.decoding.InactivityTimer;
import com.library.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Implements SurfaceHolder.Callback so the camera opens only once the preview surface exists;
 * hasSurface carries that state across pause and resume.
 */
public class AddGoodActivity extends BaseActivity implements SurfaceHolder.Callback {

    @InjectView(R.id.tv_by_scan)
    TextView tv_by_scan;
    @InjectView(R.id.tv_by_hand)
    TextView tv_by_hand;
    @InjectView(R.id.rl_by_scan)
    RelativeLayout rl_by_scan;
    @InjectView(R.id.ll_good)
    LinearLayout ll_good;
    @InjectView(R.id.lv_good)
    ListView lv_good;
    @InjectView(R.id.preview_view)
    SurfaceView preview_view;
    @InjectView(R.id.viewfinder_view)
    ViewfinderView viewfinder_view;
    @InjectView(R.id.et_good_code)
    EditText et_good_code;
    @InjectView(R.id.sv_good_code)
    ScrollView sv_good_code;
    @InjectView(R.id.lv_goood_code)
    ListView lv_goood_code;
    @InjectView(R.id.tv_get_more)
    TextView tv_get_more;

    private AddGoodOrderAdpter addGoodOrderAdpter;
    /**
     * Created in init; every request method below goes through it.
     */
    private GatherApi gatherApi = null;
    /**
     * Set in init and cleared in onDestroy.
     */
    public static AddGoodActivity instance;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume reads it to open the camera at
     * once when the surface outlived a pause, rather than waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Built on the first scan result and reused afterwards with only its message changed, so
     * success and failure share one dialog and one positive-button action.
     */
    private IOSAlertDialog confirmDialog;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    /**
     * Decoding handler made by initCamera once the camera driver opens. onPause quits and nulls
     * it, so the next initCamera builds a fresh one.
     */
    private AddGoodsActivityHandler handler;
    /**
     * Reset to null in onResume before any handler is built, and passed unchanged to the handler
     * together with characterSet.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    /**
     * Last decoded text, set by handleDecode and read by scanCodeAddItem.
     */
    private String barcodeString;
    private LocalBroadcastManager mLbm;
    private String goodCode;
    /**
     * Order number returned by the server after a successful add; null before then. Every add call
     * sends it, so later goods join the same order, and both done buttons require it.
     */
    private String orderId;
    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_bussiness_add_goods;
    }

    /**
     * Uses the injected views directly, so it must run after they are bound. Starts in scan mode
     * with the manual panel hidden, then wires the code box, the search-result rows and the
     * load-more text.
     */
    @Override
    protected void init() {
        gatherApi = Http.http.createApi(GatherApi.class);
        instance = this;
        rl_by_scan.setVisibility(View.VISIBLE);
        ll_good.setVisibility(View.GONE);
        et_good_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            // Programmatic setText calls also land here. setText("") in the add paths therefore
            // hides the result panel, and setText(barcode) in the row click starts one more search
            // at page 1.
            @Override
            public void afterTextChanged(Editable s) {
                String barcode = et_good_code.getText().toString();
                if (StringUtil.isEmpty(barcode)) {
                    sv_good_code.setVisibility(View.GONE);
                } else {
                    scanCodeAddItems(1, barcode);
                }
            }

        });
        // Rows index into skuListBeanList, which backs the adapter. The picked row becomes a
        // GetGoodListDto holding only barcode and item id, and addSelectItem sends that barcode.
        lv_goood_code.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String barcode = skuListBeanList.get(position).getBarcode();
                et_good_code.setText(barcode);
                GetGoodListDto objectBean = new GetGoodListDto();
                objectBean.setBarcode(skuListBeanList.get(position).getBarcode());
                objectBean.setItem_id(skuListBeanList.get(position).getItem_id());
                gatherGoodDto = objectBean;
                sv_good_code.setVisibility(View.GONE);
                goodCode = skuListBeanList.get(position).getBarcode();

                addSelectItem();
            }
        });
        // Increments pageNum before the request, so the search fetches the next page;
        // scanCodeAddItems rolls it back on failure. Example: on page 2 a tap asks for page 3, and
        // a failed request returns pageNum to 2.
        tv_get_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String barcode = et_good_code.getText().toString();
                pageNum++;
                scanCodeAddItems(pageNum, barcode);
            }
        });
    }

    /**
     * Single dispatcher for every bound click, switching on the view id; an id not listed falls
     * through with no action.
     */
    @Override
    @OnClick({R.id.tv_by_scan, R.id.tv_by_hand, R.id.tv_scan_done, R.id.btn_good_code_confirm, R.id.ll_chose_good, R.id.tv_hand_done})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_chose_good:
                startActivity(null, ChoseGoodActivity.class);
                break;
            case R.id.tv_by_scan:
                setSelectText(tv_by_scan);
                rl_by_scan.setVisibility(View.VISIBLE);
                ll_good.setVisibility(View.GONE);
                break;
            // Manual tab: reloads the order's items only when an order already exists, because the
            // item list is fetched by orderId.
            case R.id.tv_by_hand:
                setSelectText(tv_by_hand);
                rl_by_scan.setVisibility(View.GONE);
                ll_good.setVisibility(View.VISIBLE);
                if (StringUtil.isEmpty(orderId)) {
                } else {
                    orederItemList();
                }
                break;
            // Both done buttons behave alike: without an order id they show a prompt and stay;
            // with one they open OrderDetailActivity with the id and close this screen.
            case R.id.tv_scan_done:
                if (orderId == null || StringUtil.isEmpty(orderId)) {
                    showMessage("请添加商品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(bundle, OrderDetailActivity.class);
                    finish();
                }
                break;
            // Trims the typed code before searching; an empty code shows a message and sends no
            // request.
            case R.id.btn_good_code_confirm:
                goodCode = et_good_code.getText().toString().trim();
                sv_good_code.setVisibility(View.GONE);
                if (StringUtil.isEmpty(goodCode)) {
                    showMessage("商品条形码不能为空");
                } else {
                    scanCodeAddItems(1, goodCode);
                }
                break;
            case R.id.tv_hand_done:
                if (orderId == null || StringUtil.isEmpty(orderId)) {
                    showMessage("请添加商品");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", orderId);
                    startActivity(bundle, OrderDetailActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Page of barcode search results last requested, starting at 1. Page 1 replaces the results;
     * later pages append.
     */
    private int pageNum = 1;
    private int pageMax = 10;

    /**
     * The request always sends the field pageNum, and pageNumber only matters when it is 1, which
     * resets the field. Example: with pageNum at 3, a call passing 1 asks for page 1, while a call
     * passing 2 still asks for page 3.
     */
    private void scanCodeAddItems(int pageNumber, String code) {
        if (pageNumber == 1) {
            pageNum = pageNumber;
        }
        gatherApi.getGoodListByBarcode(Hawk.get("user_token", ""),
                code, pageNum).enqueue(new PageCallBack<List<GetGoodListByBarcodeDto>>() {
            @Override
            public void success(List<GetGoodListByBarcodeDto> response, int curPage, int totalPage) {
                // Uses pageNum as it stands when the response arrives, so a first page clears the
                // old rows before adding the new ones.
                if (pageNum == 1) {
                    skuListBeanList.clear();
                    skuListBeanList.addAll(response);
                } else {
                    skuListBeanList.addAll(response);
                }
                // The result panel shows only while at least one row exists.
                if (skuListBeanList.size() >= 1) {
                    sv_good_code.setVisibility(View.VISIBLE);
                } else {
                    sv_good_code.setVisibility(View.GONE);
                }
                // codeHandler was created with the activity on its main thread, so the adapter is
                // updated there.
                codeHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                // Undoes the load-more increment, so the next tap asks for the same page again;
                // page 1 is never decremented.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * Shared by the search callback, the adapter and the row click listener, which looks rows up
     * by position.
     */
    List<GetGoodListByBarcodeDto> skuListBeanList = new ArrayList<>();
    private BusinessSearchCodeGoodAdpter choseGoodAdpter;
    /**
     * Builds a new adapter on first use or for page 1. Later pages only notify the existing
     * adapter, because they append to the same list.
     */
    private Handler codeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (choseGoodAdpter == null || pageNum == 1) {
                choseGoodAdpter = new BusinessSearchCodeGoodAdpter(AddGoodActivity.this, skuListBeanList, R.layout.item_bussiness_add_good_chose_good);
                lv_goood_code.setAdapter(choseGoodAdpter);
            } else {
                choseGoodAdpter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Adds the last scanned barcode to the order named by orderId, which is null before the first
     * add. Either outcome shows the shared dialog, and its positive button reopens the camera and
     * restarts preview and decoding for the next scan.
     */
    private void scanCodeAddItem() {
        showLoadingDialog();
        gatherApi.scanCodeAddItems(Hawk.get("user_token", ""),
                orderId, barcodeString).enqueue(new CallBack<ScanCodeAddItemsDto>() {
            @Override
            public void success(ScanCodeAddItemsDto response) {
                dismissLoadingDialog();
                // Keeps the returned order number so later adds join the same order.
                orderId = response.getBn();
                if (confirmDialog == null) {
                    confirmDialog = new IOSAlertDialog(AddGoodActivity.this).builder()
                            .setTitle("提示").setMsg("添加成功，再次扫描")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    // Looks up the preview surface again and reopens the camera.
                                    // initCamera makes a handler only if none exists, and
                                    // restartPreviewAndDecode then resumes scanning with it.
                                    SurfaceView surfaceView = (SurfaceView)findViewById(R.id.preview_view);
                                    SurfaceHolder surfaceHolder = surfaceView.getHolder();
                                    initCamera(surfaceHolder);
                                    if (handler != null) {
                                        handler.restartPreviewAndDecode();
                                    }
                                }
                            }).setNegativeShow(false);
                    confirmDialog.show();
                } else {
                    confirmDialog.setMsg("添加成功，再次扫描");
                    confirmDialog.show();
                }
            }

            @Override
            public void fail(int code) {
                // A failed add leaves orderId unchanged.
                dismissLoadingDialog();
                if (confirmDialog == null) {
                    confirmDialog = new IOSAlertDialog(AddGoodActivity.this).builder()
                            .setTitle("提示").setMsg("添加失败，再次扫描")
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).setPositiveButton("确定", new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    SurfaceView surfaceView = (SurfaceView)findViewById(R.id.preview_view);
                                    SurfaceHolder surfaceHolder = surfaceView.getHolder();
                                    initCamera(surfaceHolder);
                                    if (handler != null) {
                                        handler.restartPreviewAndDecode();
                                    }
                                }
                            }).setNegativeShow(false);
                    confirmDialog.show();
                } else {
                    confirmDialog.setMsg("添加失败，再次扫描");
                    confirmDialog.show();
                }
            }
        });
    }

    /**
     * Good picked from the list or received by event; addSelectItem reads only its barcode.
     */
    private GetGoodListDto gatherGoodDto;

    /**
     * Adds gatherGoodDto's barcode through the manual endpoint. On success it stores the returned
     * order number and clears the code box, which hides the panel through the watcher. It then
     * finishes ChoseGoodActivity if one is open and reloads the item list.
     */
    private void addSelectItem() {
        showLoadingDialog();
        gatherApi.manualAddItems(Hawk.get("user_token", ""),
                orderId, gatherGoodDto.getBarcode()).enqueue(new CallBack<ManualAddItemsDto>() {
            @Override
            public void success(ManualAddItemsDto response) {
                dismissLoadingDialog();
                showMessage("添加成功");
                orderId = response.getBn();
                et_good_code.setText("");
                if (ChoseGoodActivity.instance != null) {
                    ChoseGoodActivity.instance.finish();
                }
                sv_good_code.setVisibility(View.GONE);
                orederItemList();
            }

            @Override
            public void fail(int code) {
                dismissLoadingDialog();
                sv_good_code.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Events with the BUSSINESS_GATHER_CHOSE_GOOD code must carry a GetGoodListDto, or the cast
     * throws. The code box is cleared first so the watcher does not start a search.
     */
    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        if (event.getEventCode() == EventBusConstants.BUSSINESS_GATHER_CHOSE_GOOD) {
            et_good_code.setText("");
            sv_good_code.setVisibility(View.GONE);
            gatherGoodDto = (GetGoodListDto) event.getData();
            addSelectItem();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Items of the current order shown by addGoodOrderAdpter, refilled whole on each load.
     */
    private List<GetOrderItemListDto.OrderItemListBean> orderList = new ArrayList<>();

    /**
     * Loads page 1 of the order's items and marks each one as not being edited before display.
     * Both outcomes post to listHandler, so the loading dialog closes even on failure, and a
     * failure keeps the previous list.
     */
    private void orederItemList() {
        gatherApi.getOrederItemList(Hawk.get("user_token", ""),
                orderId, 1).enqueue(new CallBack<GetOrderItemListDto>() {
            @Override
            public void success(GetOrderItemListDto response) {
                orderList.clear();
                orderList.addAll(response.getOrderItemList());
                for (int i = 0; i < orderList.size(); i++) {
                    orderList.get(i).setEdit(false);
                }
                listHandler.sendEmptyMessage(0);
            }

            @Override
            public void fail(int code) {
                listHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * The adapter is created on first use around orderList; later loads change that same list, so
     * notifyDataSetChanged is enough.
     */
    private Handler listHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoadingDialog();
            if (addGoodOrderAdpter == null) {
                addGoodOrderAdpter = new AddGoodOrderAdpter(AddGoodActivity.this, orderList, R.layout.item_bussiness_add_good_order_detail);
                lv_good.setAdapter(addGoodOrderAdpter);
            } else {
                addGoodOrderAdpter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Resets both tabs to the unselected color and background, then marks tv as selected. Padding
     * of 15 dp left and right is reapplied afterwards, because setting a background resource can
     * change a view's padding.
     */
    private void setSelectText(TextView tv) {
        tv_by_scan.setTextColor(getResources().getColor(R.color.colortranslucent));
        tv_by_hand.setTextColor(getResources().getColor(R.color.colortranslucent));
        tv_by_scan.setBackgroundResource(R.drawable.layer_list_tv_bottom_noborder);
        tv_by_hand.setBackgroundResource(R.drawable.layer_list_tv_bottom_noborder);
        tv.setTextColor(getResources().getColor(R.color.colorbusinesshome1));
        tv.setBackgroundResource(R.drawable.layer_list_tv_bottom_border);
        tv_by_scan.setPadding(Dp2PxUtil.dip2px(this, 15), 0, Dp2PxUtil.dip2px(this, 15), 0);
        tv_by_hand.setPadding(Dp2PxUtil.dip2px(this, 15), 0, Dp2PxUtil.dip2px(this, 15), 0);
    }

    private OnItemListener mOnItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * Prepares scanning on each resume: replaces the inactivity timer, and opens the camera now if
     * the surface still exists, or registers for surfaceCreated otherwise. The beep is enabled
     * only when the ringer is in normal mode; vibration is always on.
     */
    @Override
    public void onResume() {
        super.onResume();
        mLbm = LocalBroadcastManager.getInstance(this);
        CameraManager.init(getApplication());

        // An earlier timer is shut down before the new one replaces it, so repeated resumes leave
        // only one running.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
        inactivityTimer = new InactivityTimer(this);

        SurfaceHolder surfaceHolder = preview_view.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push-buffer surfaces were required for camera preview on older Android versions;
            // newer versions ignore this setting.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    /**
     * Stops the decoding handler before the camera driver closes. Nulling it lets initCamera
     * create a new one on the next resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        CameraManager.get().closeDriver();
    }

    /**
     * Releases the beep player, and clears the static instance only if it still points here, so a
     * newer screen's reference is not wiped.
     */
    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (instance == this) {
            instance = null;
        }
        mLbm = null;
        super.onDestroy();
    }

    /**
     * Entry point for a decoded result: beeps and vibrates, then an empty text shows a toast, and
     * any other text becomes barcodeString and is sent by scanCodeAddItem. After a non-empty
     * result, the dialog's positive button is what restarts preview and decoding.
     */
    public void handleDecode(Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepSoundAndVibrate();
        BarcodeFormat barcodeFormat = result.getBarcodeFormat();
        String resultString = result.getText();
        if (resultString.equals("")) {
            Toast.makeText(AddGoodActivity.this, "扫描失败!", Toast.LENGTH_SHORT).
                    show();
        } else {
            barcodeString = resultString;
            scanCodeAddItem();
        }
    }

    /**
     * Opens the camera on the given surface. An IOException or RuntimeException from openDriver
     * returns quietly with no handler made, so scanning does not start. A handler is created only
     * when none exists, using the formats and character set reset in onResume.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (handler == null) {
            handler = new AddGoodsActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface guard stops a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated instead of opening the
        // camera on a surface that is gone.
        hasSurface = false;

    }

    /**
     * Exposes the viewfinder, the decode handler and viewfinder redraws to code outside this
     * class.
     */
    public ViewfinderView getViewfinderView() {
        return viewfinder_view;
    }

    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinder_view.drawViewfinder();

    }

    /**
     * Beep volume as a fraction of full, applied to both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Vibration length in milliseconds.
     */
    private static final long VIBRATE_DURATION = 200L;

    /**
     * Prepares the beep only when sound is allowed and no player exists, so repeated resumes reuse
     * one player. If the raw resource cannot be loaded, the player is released and left null, and
     * playBeepSoundAndVibrate then skips the sound.
     */
    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // Lets the hardware volume keys adjust the music stream the beep plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepSoundAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        // Vibration is independent of playBeep, so a silent ringer still vibrates on each scan.
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * Rewinds after each play, so the same prepared player can start again on the next scan
     * without being prepared again.
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };
}
