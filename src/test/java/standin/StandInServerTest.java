package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

public class StandInServerTest {

	private static String post(String path, String body, int status) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18097" + path).openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(body.getBytes("UTF-8"));
		assertEquals(status, c.getResponseCode());
		return new Scanner(status == 200 ? c.getInputStream() : c.getErrorStream(), "UTF-8").useDelimiter("\\A").next();
	}

	@Test
	public void ordersGetTheirOwnIdsAndIncompleteRequestsAreRefused() throws Exception {
		StandInServer s = StandInServer.start(18097);
		try {
			String form = "channelCode=wdj&productCode=p2740&itemName=%E9%92%BB%E7%9F%B3&amount=600&count=60";
			String a = post("/order", form, 200);
			assertTrue(a, a.matches("\\{\"code\":0,\"data\":\\{\"orderId\":\"\\w+\",\"amount\":600}}"));
			assertNotEquals(a, post("/order", form, 200));
			assertEquals("钻石", s.requests("/order").get(1).params.get("itemName"));
			assertTrue(post("/order", "channelCode=wdj&amount=600&count=1", 400).startsWith("{\"code\":1,"));
			assertTrue(post("/order", form.replace("600", "6.5"), 400).startsWith("{\"code\":1,"));
			assertEquals("{\"result\":false}", post("/events", "{\"_events\":\"[{\"}", 400));
		} finally {
			s.stop();
		}
	}
}
