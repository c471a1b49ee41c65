package com.bradelin.nft.dev;

import android.app.Activity;
import android.content.Intent;

import com.bradelin.nft.AppHost;
import com.bradelin.nft.ServerRule;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.security.CryptionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class DevShots {
    @Test
    public void shots() throws Exception {
        ServerRule.server();
        AppHost host = new AppHost();
        String token = ServerRule.await(RequestClient.getInstance().loginByPassword("13800000001", CryptionUtil.md5("123456"))).data.getToken();
        UserData.getInstance().setToken(token);
        UserData.getInstance().setUserModel(ServerRule.await(RequestClient.getInstance().getUserInfo()).data);
        UserData.getInstance().setInviteurl(ServerRule.server().url() + "/invite?code=LIN001");
        for (String name : System.getProperty("dev.screens", "").split(",")) {
            String[] parts = name.split(":");
            Intent intent = new Intent(host.app, Class.forName(parts[0]));
            for (int i = 1; i < parts.length; i++) {
                String[] kv = parts[i].split("=");
                if (kv[1].matches("-?\\d{1,4}")) intent.putExtra(kv[0], Integer.parseInt(kv[1]));
                else if (kv[1].equals("true")) intent.putExtra(kv[0], true);
                else intent.putExtra(kv[0], kv[1]);
            }
            try {
                Activity a = Robolectric.buildActivity(Class.forName(parts[0]).asSubclass(Activity.class), intent).setup().get();
                host.current = a;
                host.runUntil(() -> false, 3);
                String simple = parts[0].substring(parts[0].lastIndexOf('.') + 1);
                System.out.println("shot " + host.picture(a.getWindow().getDecorView(), "dev-" + simple));
            } catch (Throwable t) {
                System.out.println("shot failed " + name + ": " + t);
                t.printStackTrace(System.out);
            }
        }
    }
}
