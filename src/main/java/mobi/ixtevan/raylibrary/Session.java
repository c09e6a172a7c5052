/*
 * Keeps one process-wide session holding credentials, login state, a server clock offset and
 * per-server timestamp maps. init must run before get(), which returns null until then. init
 * reuses a session restored from S.prefs or makes a new one, then recomputes the clock offset.
 * Some setters persist the whole object through save() right away; others only change memory until
 * something calls save().
 */
package mobi.ixtevan.raylibrary;

import android.content.Context;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Queue;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.mockframework.MockFooSession;
import mobi.ixtevan.raylibrary.utils.S;

public class Session extends MockFooSession implements Serializable {
    private static Session instance;
    private static final long serialVersionUID = -6308678386875344593L;
    private String device;
    private String secret;
    private String sessionid;
    /**
     * Transient, so these are left out of the serialized form; a restored instance may hold null
     * here, which the getters turn into "".
     */
    private transient String currentParticipant = "";
    private transient String currentDomain = "";
    private Queue<String> mQueue;
    private long timediff = 0L;
    private boolean loggedIn = false;
    /**
     * A restored instance may hold null maps, so every accessor recreates them lazily before use.
     */
    private HashMap<String, Long> sendTimes = new HashMap<>();
    private HashMap<String, Long> registerTimes = new HashMap<>();

    private Session() {
    }

    public static void init(Context mContext) {
        if (instance == null) {
            instance = S.prefs.getSession();
        }
        if (instance == null) {
            instance = new Session();
        }
        // Runs after instance is set, because calculateTimeDiff writes through Session.get().
        calculateTimeDiff(mContext);
    }

    public static void calculateTimeDiff(Context mContext) {
        long serverTimestamp = S.prefs.getServerTimestamp(mContext);
        long phoneTimestamp = S.prefs.getPhoneTimestamp(mContext);
        // -1 marks a missing timestamp, and then the old offset is kept. For example server
        // 1000500 and phone 1000000 store a diff of 500, the amount the server clock is ahead.
        if (serverTimestamp > -1 && phoneTimestamp > -1) {
            Session.get().setTimediff(serverTimestamp - phoneTimestamp);
        }
    }

    public static Session get() {
        return instance;
    }

    public boolean save() {
        return S.prefs.setSession(this);
    }

    public long getTimediff() {
        return this.timediff;
    }

    public void setTimediff(long diff) {
        this.timediff = diff;
        save();
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
        save();
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
        save();
    }

    /**
     * Clears the credentials and login flag, empties the shared cache, then persists; isValid() is
     * false afterward.
     */
    public void logout(Context mContext) {
        loggedIn = false;
        sessionid = null;
        secret = null;
        Cacher.get().empty();
        save();
    }

    public void removeFromSendTimes(String serverId) {
        if (sendTimes == null) {
            sendTimes = new HashMap<>();
        }
        sendTimes.remove(serverId);
        save();
    }

    public void addToSendTimes(String serverId, long time) {
        if (sendTimes == null) {
            sendTimes = new HashMap<>();
        }
        sendTimes.put(serverId, time);
        save();
    }

    public boolean sendTimeContains(String serverId) {
        if (sendTimes == null) {
            sendTimes = new HashMap<>();
        }
        return sendTimes.containsKey(serverId);
    }

    /**
     * Returns -1 when the server id has no entry, the same marker used for missing timestamps.
     */
    public long getSendTime(String serverId) {
        if (sendTimes == null) {
            sendTimes = new HashMap<>();
        }
        if (sendTimes.containsKey(serverId)) {
            return sendTimes.get(serverId);
        }
        return -1;
    }

    public Queue<String> getQueue() {
        return mQueue;
    }

    /**
     * Unlike setDevice and setLoggedIn, this setter and the sessionid, secret, participant and
     * domain setters do not call save(), so the change is lost unless save() runs later.
     */
    public void setQueue(Queue<String> queue) {
        mQueue = queue;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getCurrentParticipant() {
        if (currentParticipant != null) {
            return currentParticipant;
        } else {
            return "";
        }
    }

    public void setCurrentParticipant(String currentId) {
        this.currentParticipant = currentId;
    }

    public String getCurrentDomain() {
        if (currentDomain != null) {
            return currentDomain;
        } else {
            return "";
        }
    }

    public void setCurrentDomain(String currentDomain) {
        this.currentDomain = currentDomain;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public boolean isValid() {
        return secret != null;
    }

    /**
     * Returns the live map, so changes made through it persist only on a later save().
     */
    public HashMap<String, Long> getRegisterTimes() {
        if (registerTimes == null) {
            registerTimes = new HashMap<>();
        }
        return registerTimes;
    }

    public void setRegisterTimes(HashMap<String, Long> registerTimes) {
        this.registerTimes = registerTimes;
        save();
    }
}
