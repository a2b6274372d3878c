/*
 * Uploads local files to Qiniu cloud storage and hands back the stored keys through callbacks.
 * init builds one shared instance, and every static upload method goes through it, so init must
 * run first. Each upload first asks the backend, via CommonApi and the stored user token, for an
 * upload token, then passes that token to UploadManager.put. A single file reports its key through
 * CallBack, while lists and videos collect keys in order and report them once through ListBack. A
 * failed token request reports null.
 */
package com.zallavan.business.utils;

import android.content.Context;
import android.util.Log;

import com.zallavan.business.api.CommonApi;
import com.zallavan.business.hawk.Hawk;
import com.zallavan.business.http.Http;
import com.library.utils.BitmapUtil;
import com.library.utils.SdCardUtil;
import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUtils {
    public final static String qiniuAdr = "http://images.example/";

    /**
     * This is created when an instance is built, so Http.http must already be set up before init
     * is called.
     */
    private final CommonApi commonApi = Http.http.createApi(CommonApi.class);

    private static QiniuUtils qiniuUtils;
    UploadManager uploadManager;

    public QiniuUtils(Context context) {
        String QINIU_PATH = SdCardUtil.getExternalCacheDir(context) + "qiniu";
        // 记录文件的保存路径
        try {
            Recorder recorder = new FileRecorder(QINIU_PATH);
            // Names the resume record for an upload by joining the key and the reversed absolute
            // path; for example, key k and path /a/b give k_._b/a/.
            KeyGenerator keyGen = new KeyGenerator() {
                @Override
                public String gen(String key, File file) {
                    return key + "_._" + new StringBuffer(file.getAbsolutePath()).reverse();
                }
            };

            // 创建上传对象
            Configuration config = new Configuration.Builder().chunkSize(256 * 1024).putThreshhold(512 * 1024).connectTimeout(10).responseTimeout(60)
                    .recorder(recorder).recorder(recorder, keyGen).zone(Zone.zone0).build();
            // Files above the 512 KB put threshold are sent in 256 KB chunks, with progress
            // recorded under the cache qiniu folder.
            uploadManager = new UploadManager(config);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a fresh upload token, then uploads one file; if the token request fails, callBack
     * gets null and nothing is uploaded.
     */
    private void doSubmit(final File datas, final CallBack callBack) {
        commonApi.uploadImagesOfqiniu(Hawk.get(HawkConstants.TOKEN, "")).enqueue(new com.zallavan.business.http.CallBack<String>() {
            @Override
            public void success(String response) {
                CompetitionHandle handle = new CompetitionHandle(callBack);
                // CompetitionHandle serves both as the completion handler and, inside
                // UploadOptions, as the progress handler, so callBack receives percentages and
                // then the key. The key argument is null.
                uploadManager.put(datas, null ,response, handle, new UploadOptions(null , null, false , handle, null));
            }

            @Override
            public void fail(int code) {
                callBack.complete(null);
            }
        });
    }

    /**
     * Fetches an upload token, then has doVedio upload the video's thumbnail and then the video
     * itself, starting at step 0 with an empty key list.
     */
    private void doVedioSubmit(final String datas , final ListBack callBack) {
        commonApi.uploadImagesOfqiniu(Hawk.get(HawkConstants.TOKEN, "")).enqueue(new com.zallavan.business.http.CallBack<String>() {
            @Override
            public void success(String response) {
                final List<String> keyList = new ArrayList<>();
                doVedio(keyList , datas , callBack , 0 , response);
            }

            @Override
            public void fail(int code) {
                callBack.complete(null);
            }
        });
    }

    /**
     * Fetches one upload token and reuses it for every file in dataList; uploadNext sends the
     * files one after another.
     */
    private void doSubmitList(final List<String> dataList, final ListBack listBack) {
        commonApi.uploadImagesOfqiniu(Hawk.get(HawkConstants.TOKEN, "")).enqueue(new com.zallavan.business.http.CallBack<String>() {
            @Override
            public void success(String response) {
                final List<String> keyList = new ArrayList<>();
                uploadNext(keyList , response, dataList, listBack);
            }

            @Override
            public void fail(int code) {
                listBack.complete(null);
            }
        });
    }

    /**
     * The key list's length doubles as the index of the next file, so each success appends a key
     * and starts the next put. With three paths it makes three puts and then completes with three
     * keys. An empty dataList completes at once with an empty list.
     */
    private void uploadNext(final List<String> keyList, final String token, final List<String> dataList, final ListBack listBack) {
        if (keyList.size() == dataList.size()) {
            listBack.complete(keyList);
        } else {
            final int index = keyList.size();
            UpCompletionHandler handle = new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {

                    if (info.isOK()) {
                        try {
                            Log.d("key:", response.getString("key"));
                            keyList.add(response.getString("key"));
                            uploadNext(keyList , token, dataList, listBack);
                        } catch (JSONException e) {
                            listBack.complete(null);
                            e.printStackTrace();
                        }
                    } else {
                        // A failed upload ends the batch with a one-element list holding an empty
                        // string rather than null, so callers can tell it apart from a token or
                        // JSON failure.
                        ArrayList<String> stringArrayList = new ArrayList<>();
                        stringArrayList.add("");
                        listBack.complete(stringArrayList);
                    }
                }
            };
            uploadManager.put(dataList.get(index), null, token, handle, new UploadOptions(null , null, false , null, null));
        }
    }

    /**
     * Index 0 sends the thumbnail bytes made from the file, and index 1 sends the file itself; the
     * completion handler moves from step 0 to step 1. On success the list holds the thumbnail key
     * and then the video key; any failure reports null.
     */
    private void doVedio(final List<String> keyList, final String file, final ListBack listBack, final int index, final String token) {
        UpCompletionHandler handle = new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        keyList.add(response.getString("key"));
                        if (index == 1) {
                            listBack.complete(keyList);
                        } else {
                            doVedio(keyList , file, listBack, 1, token);
                        }
                    } catch (JSONException e) {
                        listBack.complete(null);
                        e.printStackTrace();
                    }
                } else {
                    listBack.complete(null);
                }
            }
        };

        // 先上传缩略图，再上传视频文件
        if (index == 0) {
            uploadManager.put(BitmapUtil.getThumbByte(file), null, token, handle, new UploadOptions(null , null, false , null, null));
        } else {
            uploadManager.put(file, null, token, handle, new UploadOptions(null , null, false , null, null));
        }
    }

    public static void init(Context context) {
        qiniuUtils = new QiniuUtils(context);
    }

    public static void upload(File datas, CallBack callBack) {
        qiniuUtils.doSubmit(datas, callBack);
    }

    public static void upload(String filePath , CallBack callBack) {
        File file = new File(filePath);
        // A missing file is reported as null straight away, without requesting a token.
        if(!file.exists()){
            callBack.complete(null);
        }else{
            qiniuUtils.doSubmit(file, callBack);
        }
    }

    public static void updateVedio(String filePath, ListBack callBack) {
       qiniuUtils.doVedioSubmit(filePath, callBack);
    }

    public static void uploads(List<String> filesPath, ListBack listBack) {
        qiniuUtils.doSubmitList(filesPath, listBack);
    }

    public interface CallBack {
        void complete(String value);

        void process(double percent);
    }

    public interface ListBack {
        void complete(List<String> list);
    }

    /**
     * Adapts Qiniu's completion and progress callbacks to one CallBack. On success it reports the
     * key from the result JSON; on a failure, or when the key can't be read, it reports null.
     */
    private class CompetitionHandle implements UpCompletionHandler, UpProgressHandler {
        private CallBack callBack;

        public CompetitionHandle(CallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        public void complete(final String key, final ResponseInfo response, final JSONObject result) {
            if (response.isOK() && callBack != null) {
                try {
                    callBack.complete(result.getString("key"));
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (callBack != null) {
                callBack.complete(null);
            }
        }

        @Override
        public void progress(String key, double persent) {
            if (callBack != null) {
                callBack.process(persent);
            }
        }
    }
}
