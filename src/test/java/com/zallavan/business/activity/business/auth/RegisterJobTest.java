/*
 * Walks a merchant who has not applied yet from login through the entry application form. A toast
 * reports each missing field in form order. Three photos go through the image picker and the
 * upload endpoint. The submitted request must carry the typed fields and the uploaded file URLs.
 * The pick helper fakes the picker by writing a real PNG to the public pictures folder and feeding
 * its path back as the activity result, so the upload has an actual file to send. A second login
 * after submitting must land on the audit screen in its waiting state.
 */
package com.zallavan.business.activity.business.auth;

import static com.zallavan.business.AppHost.click;
import static com.zallavan.business.AppHost.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.zallavan.business.AppHost;
import com.zallavan.business.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.BackendServer;

/**
 * Merchant entry application: RegisterActivity, opened by the login of a merchant who has not
 * applied yet; three photos through the image picker and the upload endpoint.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobTest {

    /**
     * Endpoint of the final application request, looked up in the backend's request log once the
     * form is submitted.
     */
    private static final String APPLY = "business/api/shop/SellerShopEnterApply";

    @Before
    public void setUp() throws Exception {
        AppHost.start();
    }

    /**
     * Taps a photo slot and answers the picker with a real image from the picture folder.
     */
    private static void pick(Activity register, int slot, String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the pictures folder when it does not exist yet, so the image write below
        // has somewhere to go.
        dir.mkdirs();
        File image = new File(dir, name);
        // The picker result must name an existing image, so a blank 960 by 1280 RGB PNG is written
        // under the given name first.
        ImageIO.write(new BufferedImage(960, 1280, BufferedImage.TYPE_INT_RGB), "png", image);
        register.findViewById(slot).performClick();
        // Tapping the slot must start the image picker; its intent is reused so the result is
        // routed back to that same request.
        Intent picker = shadowOf(register).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        paths.add(image.getAbsolutePath());
        // The chosen path goes under the select_result key with RESULT_OK, which makes the form
        // upload the file right away.
        shadowOf(register).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        AppHost.idle(0);
    }

    @Test
    public void applyWithThreePhotosThenWaitForAudit() throws Exception {
        Activity register = AppHost.next(AppHost.login("13800000006", "abc123"));
        assertEquals(RegisterActivity.class, register.getClass());
        assertEquals("请先填写审核资料", ShadowToast.getTextOfLatestToast());

        click(register, R.id.apply_btn);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(register, R.id.name, "王小明");
        type(register, R.id.idcard_number, "11010519491231002X");
        type(register, R.id.shop_name, "小明便利店");
        click(register, R.id.apply_btn);
        // Name, ID number and shop name are filled by now, so the photos are the only check left.
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        pick(register, R.id.picture_license_image, "licence.png");
        // The upload is sent with the logged-in merchant's token straight after the pick, not at
        // submit time.
        assertEquals("token-merchant-13800000006", BackendServer.lastRequest("upload/uploadImages").get("token"));
        pick(register, R.id.picture_front_hint, "front.png");
        pick(register, R.id.picture_back_image, "back.png");
        click(register, R.id.apply_btn);

        assertEquals("您已成功提交资料，将会在3个工作日内审核完成", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        BackendServer.Request apply = BackendServer.lastRequest(APPLY);
        assertEquals("王小明", apply.get("nickname"));
        assertEquals("11010519491231002X", apply.get("identity"));
        // Uploads are numbered 1 to 3 in pick order, so the licence, the front and the back must
        // be picked in exactly this sequence for these URLs to match.
        assertEquals(BackendServer.url() + "files/upload/1.jpg", apply.get("businessLicenceImg"));
        assertEquals(BackendServer.url() + "files/upload/2.jpg", apply.get("ownerIdcardImgF"));
        assertEquals(BackendServer.url() + "files/upload/3.jpg", apply.get("ownerIdcardImgB"));
        assertTrue(BackendServer.uploadedFile("upload/3.jpg").length > 0);

        // Logging in again after a successful submit routes to the audit screen rather than the
        // form.
        Activity auditing = AppHost.next(AppHost.login("13800000006", "abc123"));
        assertEquals(AuditingActivity.class, auditing.getClass());
        assertTrue(AppHost.texts(auditing.getWindow().getDecorView()).contains("待审核"));
    }

    @Test
    public void idNumberNeedsItsCheckDigitAndShopNameFollows() {
        Activity register = AppHost.next(AppHost.login("13800000006", "abc123"));
        type(register, R.id.name, "王小明");
        // The same digits with a wrong final character are refused, while a lowercase x as the
        // last character is accepted and validation moves on to the shop name.
        type(register, R.id.idcard_number, "110105194912310021");
        click(register, R.id.apply_btn);
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.idcard_number, "11010519491231002x");
        click(register, R.id.apply_btn);
        assertEquals("请填写店铺名称", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledPickUploadsNothing() {
        Activity register = AppHost.next(AppHost.login("13800000006", "abc123"));
        register.findViewById(R.id.picture_front_image).performClick();
        // A cancelled picker returns no data, and no upload request may follow.
        shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        AppHost.idle(0);
        assertNull(BackendServer.lastRequest("upload/uploadImages"));
    }
}
