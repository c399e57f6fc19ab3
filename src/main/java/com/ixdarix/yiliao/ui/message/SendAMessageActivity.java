/*
 * Lists the text messages of the chat conversation with userId and sends new ones through the
 * Hyphenate chat client. initData reads the extras, and initView sets up the list and the send
 * button and then draws the history. After each send the list is rebuilt from the conversation
 * rather than appended to, so it shows what the client holds.
 */
package com.ixdarix.yiliao.ui.message;

import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.ixdarix.yiliao.R;
import com.ixdarix.yiliao.aa.BaseActivity2;
import com.ixdarix.yiliao.cache.UserCacheManager;

/**
 * 图文问诊：the chat with a doctor (extras userId = the doctor's chat id, doctorname). Shows the
 * conversation's messages and sends the typed text.
 */
public class SendAMessageActivity extends BaseActivity2 {
    private ListView lvMessage;
    private EditText etMessage;
    private ArrayAdapter<String> adapter;
    private String userId;
    private String doctorname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_message;
    }

    @Override
    public void initView() {
        lvMessage = findViewById(R.id.lv_message);
        etMessage = findViewById(R.id.et_message);
        // One string per message, in the form "who：text", so the platform's single-line row layout
        // is enough.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        lvMessage.setAdapter(adapter);
        findViewById(R.id.bt_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendTxtMessage();
            }
        });
        setBackArrow();
        setTitle(TextUtils.isEmpty(doctorname) ? "问诊" : doctorname);
        showMessages();
    }

    @Override
    public void initData() {
        userId = getIntent().getStringExtra("userId");
        doctorname = getIntent().getStringExtra("doctorname");
    }

    private void showMessages() {
        // When the client has no conversation for userId, the list is just left empty.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        String me = EMClient.getInstance().getCurrentUser();
        adapter.clear();
        if (conversation == null) {
            return;
        }
        for (EMMessage message : conversation.getAllMessages()) {
            // Only text bodies are shown; messages with any other body type are skipped.
            if (!(message.getBody() instanceof EMTextMessageBody)) {
                continue;
            }
            // Messages from the signed-in user are labelled 我, and all others get the doctor's
            // name.
            String who = TextUtils.equals(me, message.getFrom()) ? "我" : doctorname;
            adapter.add(who + "：" + ((EMTextMessageBody) message.getBody()).getMessage());
        }
        // Scrolls to the last row, the newest message.
        lvMessage.setSelection(adapter.getCount() - 1);
    }

    private void sendTxtMessage() {
        String content = etMessage.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces is not sent.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(content, userId);
        // UserCacheManager.setMsgExt runs before sendMessage, so whatever it sets on the message
        // goes out with it.
        UserCacheManager.setMsgExt(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        etMessage.setText("");
        // Clears the input, then rebuilds the list from the conversation so the new message can
        // show.
        showMessages();
    }
}
