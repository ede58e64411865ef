package stub.backend;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/** SMS codes of the backend stand-in: generated, kept per phone number, printed to the log instead of sent. */
public class Sms {
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();

    public synchronized String send(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        Backend.log("SMS to " + phone + ": code " + code);
        return code;
    }

    /** True when code is the last one sent to phone. */
    public synchronized boolean check(String phone, String code) {
        return phone != null && code != null && code.equals(codes.get(phone));
    }

    /** Uses up the code once it has served. */
    public synchronized void consume(String phone) {
        codes.remove(phone);
    }

    public synchronized void clear() {
        codes.clear();
    }

    /** The last code sent to phone (what the user would read on the phone), or null. */
    public synchronized String last(String phone) {
        return codes.get(phone);
    }
}
