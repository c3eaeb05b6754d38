package com.quamelin.cdm.chat;

import static com.quamelin.cdm.im.core.DataEncoderKt.writeString;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.quamelin.cdm.AppDriver;
import com.quamelin.cdm.R;
import com.quamelin.cdm.activity.ChatRoomActivity;
import com.quamelin.cdm.activity.FakeAccuseActivity;
import com.quamelin.cdm.activity.ImageScanActivity;
import com.quamelin.cdm.activity.LoginActivity;
import com.quamelin.cdm.activity.VideoPlayerActivity;
import com.quamelin.cdm.adapter.ConversionAdapter;
import com.quamelin.cdm.adapter.MessageAdapter;
import com.quamelin.cdm.entity.UserInfo;
import com.quamelin.cdm.fragment.ChatFragment;
import com.quamelin.cdm.helper.GlobalInfoCenterKt;
import com.quamelin.cdm.im.core.NettyClient;
import com.quamelin.cdm.im.database.AppDatabase;
import com.quamelin.cdm.im.database.Conversation;
import com.quamelin.cdm.im.database.Message;
import com.quamelin.cdm.im.handler.ConnectStatus;
import com.quamelin.cdm.network.HmpRep;
import com.quamelin.cdm.network.ResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    private static final long TEXT = 225578187L, VOICE = 1857671065L, IMAGE = 619411039L, VIDEO = 1020619731L;
    private final List<Peer> peers = new ArrayList<>();
    private AppDriver app;
    private FragmentActivity main;
    private View chat;

    /** Ends the IM link and database as the end of the app's process would; the next test's app starts afresh. */
    @After
    public void close() throws IOException {
        for (Peer p : peers) p.socket.close();
        NettyClient.disConnect();
        AppDatabase.closeDatabase();
    }

    /** Conversation list: the new patient's care team; a doctor's message is counted on the row and the tab until the room is read. */
    @Test
    public void conversationListCountsUnreadUntilTheRoomIsOpened() throws Exception {
        openChat();
        assertEquals("咨询", text(chat, R.id.tv_title));
        assertEquals(List.of("李华医生", "王芳护士", "赵敏营养师"), conversations().stream().map(Conversation::getConvName).sorted().toList());

        doctor().say(conv("李华医生"), "请按时服药");
        assertTrue(until(6000, () -> row(chat, "李华医生").findViewById(R.id.tv_unread_num).isShown()));
        View row = row(chat, "李华医生");
        assertEquals("1", text(row, R.id.tv_unread_num));
        assertEquals("李华:请按时服药", text(row, R.id.tv_message));
        TextView badge = ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getCustomView().findViewById(R.id.tv_indicator);
        assertTrue(until(6000, badge::isShown));
        assertEquals("1", badge.getText().toString());

        Activity room = openRoom("李华医生");
        assertEquals("李华医生", text(room, R.id.tv_toolbar_title));
        assertNotNull(row(room, "请按时服药"));
        assertFalse(row(chat, "李华医生").findViewById(R.id.tv_unread_num).isShown());
        assertFalse(badge.isShown());
    }

    /** Sending text: the row shows it sent (no spinner), the doctor's app gets it and the list previews it. */
    @Test
    public void sentTextReachesTheDoctor() throws Exception {
        openChat();
        Peer doctor = doctor();
        Activity room = openRoom("李华医生");
        send(room, "医生您好");
        assertTrue(sent(room, "医生您好"));
        assertTrue(doctor.heard().contains("医生您好"));
        assertTrue(text(row(chat, "李华医生"), R.id.tv_message).endsWith(":医生您好"));
        assertEquals("", text(room, R.id.et_text_input));
    }

    /** Back in a room after another room was opened over it: what is sent there goes to that room's conversation. */
    @Test
    public void roomReturnedToSendsToItsOwnConversation() throws Exception {
        openChat();
        Peer doctor = doctor();
        ActivityController<ChatRoomActivity> first = Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.newIntent(app.app, conv("李华医生"))).setup();
        app.run(1500);
        first.pause();
        Robolectric.buildActivity(ChatRoomActivity.class, ChatRoomActivity.newIntent(app.app, conv("王芳护士"))).setup().pause().stop().destroy();
        first.resume();
        send(first.get(), "回到李医生");
        assertTrue(sent(first.get(), "回到李医生"));
        assertTrue(doctor.heard().contains("回到李医生"));
    }

    /** Pull to reconnect, twice: each time the link is dropped and logs in to the IM server again; the title is back to "咨询". */
    @Test
    public void pullingTheListReconnects() throws Exception {
        openChat();
        List<Integer> states = new ArrayList<>();
        ConnectStatus.INSTANCE.observeForever(states::add);
        SmartRefreshLayout refresh = chat.findViewById(R.id.refresh_layout);
        for (int pull = 0; pull < 2; pull++) {
            states.clear();
            pull(refresh);
            assertTrue(states.toString(), until(8000, () -> states.size() > 1 && states.get(states.size() - 1) == 2));
            assertTrue(until(2000, () -> refresh.getState() == RefreshState.None));
        }
        assertEquals("咨询", text(chat, R.id.tv_title));
    }

    /** Messages sent while the phone was offline: the newest 30 come with the conversation, 30 older ones on each pull down. */
    @Test
    public void olderMessagesLoadOnPullDown() throws Exception {
        openChat();
        Peer doctor = doctor();
        app.imOffline();
        for (int i = 1; i <= 95; i++) doctor.say(conv("李华医生"), "第" + i + "条");
        app.run(1000);
        NettyClient.connectServer();
        assertTrue(until(8000, () -> text(row(chat, "李华医生"), R.id.tv_message).equals("李华:第95条")));
        Activity room = openRoom("李华医生");
        RecyclerView list = room.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = room.findViewById(R.id.refresh_layout);
        assertTrue(roomShows(room, 6000, () -> list.getAdapter().getItemCount() == 30));
        for (int shown : new int[] {60, 90, 95}) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.run(500);
            pull(refresh);
            assertTrue(roomShows(room, 6000, () -> list.getAdapter().getItemCount() == shown));
            assertTrue(until(2000, () -> refresh.getState() == RefreshState.None));
        }
    }

    /** A message sent while the link is down fails after its resends; tapping its warning sends it again once the link is back. */
    @Test
    public void failedMessageIsResent() throws Exception {
        openChat();
        Activity room = openRoom("李华医生");
        app.imOffline();
        send(room, "稍后回复我");
        assertTrue(roomShows(room, 30000, () -> row(room, "稍后回复我").findViewById(R.id.iv_warning).isShown()));
        NettyClient.connectServer();
        app.run(2000);
        row(room, "稍后回复我").findViewById(R.id.iv_warning).performClick();
        confirm("是否重新发送该信息？");
        assertTrue(sent(room, "稍后回复我"));
        assertFalse(row(room, "稍后回复我").findViewById(R.id.iv_warning).isShown());
    }

    /** A conversation the server does not know: sending is refused and the room offers to delete it. */
    @Test
    public void unknownConversationIsDeleted() throws Exception {
        openChat();
        Activity room = app.start(ChatRoomActivity.newIntent(app.app, 7));
        app.run(1000);
        send(room, "在吗");
        confirm("当前会话不存在，是否删除当前会话？");
        assertTrue(room.isFinishing());
    }

    /** Emoji panel: tapped emoticons go into the input, delete removes the last, send sends it. */
    @Test
    public void emojiPanelTypesAndSends() throws Exception {
        openChat();
        Activity room = openRoom("赵敏营养师");
        room.findViewById(R.id.iv_show_face).performClick();
        app.run(500);
        RecyclerView faces = room.findViewById(R.id.recyclerView);
        faces.getChildAt(0).performClick();
        faces.getChildAt(1).performClick();
        assertEquals("\uD83D\uDE00\uD83D\uDE01", text(room, R.id.et_text_input));
        room.findViewById(R.id.iv_delete_expression).performClick();
        assertEquals("\uD83D\uDE00", text(room, R.id.et_text_input));
        room.findViewById(R.id.tv_send_expression).performClick();
        assertTrue(sent(room, "\uD83D\uDE00"));
    }

    /** Voice: held on the wave, the clip is recorded, MP3-encoded, uploaded and sent; the doctor's app gets its file. */
    @Test
    public void heldWaveSendsAVoiceMessage() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        openChat();
        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Peer doctor = doctor();
        Activity room = openRoom("李华医生");
        room.findViewById(R.id.iv_record_audio).performClick();
        app.run(500);
        View wave = room.findViewById(R.id.lottie_wave);
        touch(wave, MotionEvent.ACTION_DOWN);
        app.run(1000);
        touch(wave, MotionEvent.ACTION_UP);
        assertTrue(until(10000, () -> row(room, "3s") != null));
        assertTrue(sent(room, "3s"));
        Matcher file = Pattern.compile("files/im/(\\w+\\.mp3)").matcher(doctor.heard());
        assertTrue(file.find());
        assertEquals((byte) 0xFF, Files.readAllBytes(served(file.group(1)))[0]);
    }

    /** Without the microphone permission the explainer shows while the system asks; a tap too short to be read is dropped with a toast. */
    @Test
    public void voicePanelAsksForTheMicrophoneAndDropsTooShortClips() throws Exception {
        openChat();
        Activity room = openRoom("李华医生");
        room.findViewById(R.id.iv_record_audio).performClick();
        app.run(500);
        View wave = room.findViewById(R.id.lottie_wave);
        touch(wave, MotionEvent.ACTION_DOWN);
        app.run(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(room).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        touch(wave, MotionEvent.ACTION_DOWN);
        touch(wave, MotionEvent.ACTION_UP);
        assertTrue(toasted("说话时间太短！"));
        assertEquals(0, ((RecyclerView) room.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    /** Pictures and videos picked in the gallery are uploaded and sent; the doctor's app gets both files. */
    @Test
    public void galleryPicturesAndVideosAreSent() throws Exception {
        openChat();
        Peer doctor = doctor();
        Activity room = openRoom("李华医生");
        Robolectric.setupContentProvider(Media.class, "media");
        try (FileOutputStream out = new FileOutputStream(new File(app.app.getCacheDir(), "photo.jpg"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Files.write(new File(app.app.getCacheDir(), "clip.mp4").toPath(), UUID.randomUUID().toString().getBytes(UTF_8));
        room.findViewById(R.id.iv_add_pic).performClick();
        app.run(500);
        room.findViewById(R.id.tv_pick_photo).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(room).getNextStartedActivityForResult();
        ArrayList<LocalMedia> picked = new ArrayList<>(List.of(LocalMedia.generateLocalMedia("content://media/photo.jpg", "image/jpeg"),
                LocalMedia.generateLocalMedia("content://media/clip.mp4", "video/mp4")));
        shadowOf(room).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", picked));
        app.run(5000);
        String heard = doctor.heard();
        assertTrue(heard, heard.matches("(?s).*files/im/\\w+\\.jpg.*") && heard.matches("(?s).*files/im/\\w+\\.mp4.*"));
        assertTrue(roomShows(room, 6000, () -> sentMedia(room) == 2));
    }

    /** A chat picture opens full screen and is saved to the album. */
    @Test
    public void chatPictureOpensFullScreenAndIsSaved() throws Exception {
        openChat();
        Activity room = openRoom("李华医生");
        doctor().post(conv("李华医生"), IMAGE, b -> writeString(b.writeByte(0).writeIntLE(64).writeIntLE(64), "https://www.service-api.example/static/points/icon.png"));
        assertTrue(until(6000, () -> child(room, R.id.iv_pic_content) != null));
        child(room, R.id.iv_pic_content).performClick();
        Activity scan = app.next();
        assertTrue(scan instanceof ImageScanActivity);
        app.run(1000);
        assertEquals(1, ((ViewPager) scan.findViewById(R.id.view_pager)).getAdapter().getCount());
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(app.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        scan.findViewById(R.id.savePicture).performClick();
        assertTrue(toasted("图片保存成功！"));
        assertTrue(new File(app.app.getCacheDir(), "album-images").length() > 0);
    }

    /** A chat video plays full screen; its menu saves it to the album. */
    @Test
    public void chatVideoPlaysAndIsSaved() throws Exception {
        openChat();
        Activity room = openRoom("李华医生");
        Files.createDirectories(served(""));
        Files.write(served("visit.mp4"), UUID.randomUUID().toString().getBytes(UTF_8));
        doctor().post(conv("李华医生"), VIDEO, b -> {
            writeString(b.writeIntLE(64).writeIntLE(64), "https://im.example/files/im/visit.mp4");
            b.writeIntLE(0);
        });
        assertTrue(until(6000, () -> child(room, R.id.iv_video_content) != null));
        child(room, R.id.iv_video_content).performClick();
        Activity player = app.next();
        assertEquals("https://im.example/files/im/visit.mp4", player.getIntent().getStringExtra(VideoPlayerActivity.ARG_PARAMS));
        player.findViewById(R.id.iv_menu).performClick();
        app.run(500);
        Robolectric.setupContentProvider(Media.class, "media");
        shadowOf(app.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_save).performClick();
        assertTrue(toasted("视频保存成功！"));
        assertEquals(Files.size(served("visit.mp4")), new File(app.app.getCacheDir(), "album-video").length());
    }

    /** A received voice plays (its bubble animates) and loses its unheard dot. */
    @Test
    public void receivedVoicePlays() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        openChat();
        Activity room = openRoom("李华医生");
        doctor().post(conv("李华医生"), VOICE, b -> writeString(b.writeIntLE(4000), "https://im.example/files/im/advice.mp3"));
        assertTrue(until(6000, () -> row(room, "4s") != null));
        assertTrue(row(room, "4s").findViewById(R.id.iv_label).isShown());
        TextView voice = row(room, "4s").findViewById(R.id.tv_receive_voice);
        voice.performClick();
        app.run(1000);
        assertTrue(((AnimationDrawable) voice.getCompoundDrawables()[0]).isRunning());
        assertTrue(roomShows(room, 4000, () -> !row(room, "4s").findViewById(R.id.iv_label).isShown()));
    }

    /** Reporting a chat user from his avatar: the report is sent and the screen closes with thanks. */
    @Test
    public void chatUserIsReported() throws Exception {
        openChat();
        doctor().say(conv("李华医生"), "加我私人微信");
        Activity room = openRoom("李华医生");
        row(room, "加我私人微信").findViewById(R.id.iv_avatar).performClick();
        confirm("是否举报该用户？");
        Activity report = app.next();
        assertTrue(report instanceof FakeAccuseActivity);
        ((EditText) report.findViewById(R.id.et_feedback)).setText("索要私人联系方式");
        report.findViewById(R.id.tv_submit).performClick();
        assertTrue(toasted("感谢您的宝贵意见，我们会不断改进!"));
        assertTrue(report.isFinishing());
    }

    /** The IM server's toast: a message to a member with no app open says he is away; an app gone to the background counts as away. */
    @Test
    public void awayPartnerIsToldByToast() throws Exception {
        openChat();
        Activity room = openRoom("王芳护士");
        send(room, "护士您好");
        assertTrue(toasted("王芳护士暂不在线，上线后会尽快回复您"));

        Peer nurse = peer("13900000002");
        nurse.say(conv("王芳护士"), "在的");
        app.run(1000);
        assertFalse(nurse.heard().contains("暂不在线"));
        app.leave();
        app.run(1000);
        nurse.say(conv("王芳护士"), "请回复");
        app.run(2000);
        assertTrue(nurse.heard().contains(GlobalInfoCenterKt.getUserInfo().getName() + "暂不在线"));
    }

    /** The account verified on another device over IM: this app signs out to the login screen, the other device stays signed in. */
    @Test
    public void imSessionTakenOverSignsOut() throws Exception {
        openChat();
        Peer other = new Peer(GlobalInfoCenterKt.getUserInfo().getImUserId(), "another-phone");
        peers.add(other);
        assertTrue(toasted("您的账号在另一台设备登录，请确认是否本人操作！"));
        assertTrue(app.next() instanceof LoginActivity);
        app.run(3000);
        assertFalse(other.closed());
    }

    private void openChat() throws Exception {
        app = new AppDriver();
        main = (FragmentActivity) app.login(app.newAccount(), AppDriver.PASSWORD);
        ((ViewPager2) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        chat = fragment(ChatFragment.class);
        assertTrue(until(20000, () -> ((RecyclerView) chat.findViewById(R.id.recycler_view)).getChildCount() == 3));
    }

    private View fragment(Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.requireView();
        return null;
    }

    private List<Conversation> conversations() {
        return ((ConversionAdapter) ((RecyclerView) chat.findViewById(R.id.recycler_view)).getAdapter()).getCurrentList();
    }

    private int conv(String name) {
        return conversations().stream().filter(c -> c.getConvName().equals(name)).findFirst().get().getConvId();
    }

    private Activity openRoom(String name) throws Exception {
        row(chat, name).performClick();
        Activity room = app.next();
        app.run(1500);
        return room;
    }

    private void send(Activity room, String text) throws Exception {
        ((EditText) room.findViewById(R.id.et_text_input)).setText(text);
        room.findViewById(R.id.iv_send_msg).performClick();
        app.run(2000);
    }

    /** Whether the room's row showing text is sent (no spinner), waiting a few seconds for the server's confirmation. */
    private boolean sent(Activity room, String text) throws Exception {
        return roomShows(room, 6000, () -> row(room, text) != null && !row(room, text).findViewById(R.id.send_state).isShown());
    }

    /**
     * Lets the app run until the room shows what check holds; every 2 s its rows are bound again from the adapter's list
     * and the list is reloaded. Paging takes in each new list before its diff, and the next one (each Room update makes
     * one) now and then cancels that diff, leaving a shown row on its old state; and an update written through the
     * AppDatabase the IM thread built alongside the main thread's reaches no paged query of the other.
     */
    private boolean roomShows(Activity room, long ms, BooleanSupplier check) throws Exception {
        for (long end = System.currentTimeMillis() + ms, reload = System.currentTimeMillis() + 2000; !check.getAsBoolean(); app.run(100)) {
            if (System.currentTimeMillis() > end) return false;
            if (System.currentTimeMillis() > reload) {
                MessageAdapter adapter = (MessageAdapter) ((RecyclerView) room.findViewById(R.id.recycler_view)).getAdapter();
                adapter.notifyDataSetChanged();
                adapter.refresh();
                reload += 2000;
            }
        }
        return true;
    }

    private boolean toasted(String text) throws Exception {
        return until(6000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the app run until what the user sees holds, or ms have passed. */
    private boolean until(long ms, BooleanSupplier check) throws Exception {
        for (long end = System.currentTimeMillis() + ms; !check.getAsBoolean(); app.run(100)) if (System.currentTimeMillis() > end) return false;
        return true;
    }

    /** Answers the shown alert with its positive button. */
    private void confirm(String message) throws Exception {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.run(300);
    }

    private Peer doctor() throws Exception {
        return peer("13900000001");
    }

    /** The app of a care-team account (data/care_team.json), its IM id from its login reply. */
    private Peer peer(String mobile) throws Exception {
        UserInfo[] user = {null};
        HmpRep.login(mobile, "demo1234", new ResultCallback<UserInfo>() {
            @Override public void onResponse(UserInfo u) { user[0] = u; }
            @Override public void onFailure(String e) { }
        });
        for (int i = 0; i < 100 && user[0] == null; i++) app.run(50);
        Peer p = new Peer(user[0].getImUserId(), "peer-" + mobile);
        peers.add(p);
        app.run(300);
        return p;
    }

    /** A file the IM file server holds (its run folder's files/im). */
    private static Path served(String name) {
        return Paths.get(System.getProperty("server.run"), "files/im", name);
    }

    /** Picture and video messages of the room that are sent (state 2). */
    private static long sentMedia(Activity room) {
        List<Message> rows = ((MessageAdapter) ((RecyclerView) room.findViewById(R.id.recycler_view)).getAdapter()).snapshot().getItems();
        return rows.stream().filter(m -> (m.getMsgType() == 3 || m.getMsgType() == 9) && m.getSendState() == 2).count();
    }

    private static void touch(View view, int action) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, view.getWidth() / 2f, view.getHeight() / 2f, 0));
    }

    /** The user's pull-down on a list. */
    private static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 900; y += 20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    private static String text(Object root, int id) {
        View v = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The list row (a direct child of the RecyclerView under root) showing text, or null. */
    private static View row(Object root, String text) {
        View top = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        RecyclerView list = top.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** The view with id in the room's message rows. */
    private static View child(Activity room, int id) {
        RecyclerView list = room.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i).findViewById(id);
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The phone's media store (content://media/...): the test's files in the cache folder, readable and added to. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return uri.getPath().endsWith(".mp4") ? "video/mp4" : "image/jpeg"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(getContext().getCacheDir(), uri.getLastPathSegment()), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Uri insert(Uri uri, ContentValues values) { return Uri.parse("content://media/album-" + uri.getPathSegments().get(1)); }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    /** Another app on the IM server: a raw socket that verifies as imUserId from device and sends messages. */
    static class Peer {
        final Socket socket;
        final ByteArrayOutputStream heard = new ByteArrayOutputStream();

        Peer(String imUserId, String device) throws IOException {
            socket = new Socket(System.getProperty("cdm.im.host"), 7373);
            send(2564766162L, b -> {
                b.writeByte(3);
                for (String s : new String[] {"8", "5.4.7", imUserId, device, "Android"}) writeString(b, s);
                writeString(b.writeLongLE(0), "");
            });
        }

        void say(int convId, String text) throws IOException {
            post(convId, TEXT, b -> writeString(b, text));
        }

        void post(int convId, long mediaType, Consumer<ByteBuf> media) throws IOException {
            send(583263343L, b -> {
                writeString(b, UUID.randomUUID().toString());
                media.accept(b.writeLongLE(System.currentTimeMillis()).writeIntLE(convId).writeLongLE(mediaType));
            });
        }

        void send(long protocol, Consumer<ByteBuf> body) throws IOException {
            ByteBuf b = Unpooled.buffer();
            body.accept(b);
            ByteBuf frame = Unpooled.buffer().writeByte(10).writeIntLE(23 + b.readableBytes()).writeByte(2).writeIntLE((int) System.nanoTime())
                    .writeLongLE(System.currentTimeMillis()).writeByte(20).writeLongLE(protocol).writeBytes(b).writeByte(13);
            socket.getOutputStream().write(ByteBufUtil.getBytes(frame));
        }

        /** Whether the server has ended the link. */
        boolean closed() throws IOException {
            heard();
            socket.setSoTimeout(300);
            try {
                return socket.getInputStream().read() == -1;
            } catch (SocketTimeoutException e) {
                return false;
            }
        }

        /** All the server sent so far, read as text. */
        String heard() throws IOException {
            InputStream in = socket.getInputStream();
            while (in.available() > 0) heard.write(in.read());
            return heard.toString(UTF_8);
        }
    }
}
