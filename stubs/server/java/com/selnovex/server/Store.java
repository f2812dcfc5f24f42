// Stands in for the Selnovex backend's database: an in-memory store seeded from seed.json beside this file.
package com.selnovex.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Users, login sessions (tokens), SMS codes sent, contacts, and each endpoint group's own data (area). */
public class Store {

    public static class User {
        public String phone;
        public String password;
        public String userName;
        public String header;
    }

    public static class Session {
        public String token;
        public String phone;
        public boolean expired;
    }

    /** the form of seed.json */
    static class Seed {
        List<User> users = new ArrayList<>();
        List<Session> sessions = new ArrayList<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    /** "type:phone" -> the last code sent */
    private final Map<String, String> codes = new LinkedHashMap<>();
    /** NetUtil /api/transaction/contact requests, as posted */
    private final List<Map<String, Object>> contacts = new ArrayList<>();

    /** each area of the backend (addresses, cart, orders, ...) keeps its own data here, made once */
    private final Map<Class<?>, Object> areas = new LinkedHashMap<>();

    /** the data of one area, created (and seeded) by its endpoints on first use */
    public synchronized <T> T area(Class<T> type, java.util.function.Supplier<T> create) {
        return type.cast(areas.computeIfAbsent(type, k -> create.get()));
    }

    /** reads the area seed file NAME (e.g. "seed-cart.json") beside this class into type */
    public static <T> T seed(String name, Class<T> type) {
        try (InputStream in = Store.class.getResourceAsStream(name);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    static Store seeded() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Seed seed = new Gson().fromJson(reader, Seed.class);
            Store store = new Store();
            for (User user : seed.users) {
                store.users.put(user.phone, user);
            }
            for (Session session : seed.sessions) {
                store.sessions.put(session.token, session);
            }
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized User user(String phone) {
        return phone == null ? null : users.get(phone);
    }

    public synchronized User addUser(String phone, String password, String userName) {
        User user = new User();
        user.phone = phone;
        user.password = password;
        user.userName = userName;
        user.header = "";
        users.put(phone, user);
        return user;
    }

    public synchronized Session session(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    /** a new token for the phone */
    public synchronized String login(String phone) {
        Session session = new Session();
        session.token = UUID.randomUUID().toString().replace("-", "");
        session.phone = phone;
        sessions.put(session.token, session);
        return session.token;
    }

    /** ends the session of the token (log out) */
    public synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** replaces the token (valid or expired) by a new one for the same user */
    public synchronized String refresh(String token) {
        Session old = sessions.remove(token);
        return old == null ? null : login(old.phone);
    }

    public synchronized String sendCode(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        return code;
    }

    /** the code last sent to the phone for this type (1 login, 2 register), as the phone's inbox shows it */
    public synchronized String codeFor(String phone, int type) {
        return codes.get(type + ":" + phone);
    }

    /** true once when the code matches; a used code is gone */
    public synchronized boolean useCode(String phone, int type, String code) {
        String key = type + ":" + phone;
        if (code == null || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    public synchronized void addContact(Map<String, Object> contact) {
        contacts.add(contact);
    }

    public synchronized List<Map<String, Object>> contacts() {
        return new ArrayList<>(contacts);
    }
}
