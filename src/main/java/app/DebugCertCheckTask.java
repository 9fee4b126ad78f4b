/*
 * A Callable that runs one of three unrelated jobs, chosen by kind, and each job reads first,
 * second and flag in its own way. Kind 0 passes flag as 1 or 0 and a string id to a pooled
 * statement taken from an OrderDao, then runs it between calls on the dao's database. Kind 1
 * builds a one-line text report about a package name and a certificate, including the SHA-256 of
 * the certificate bytes as text. Any other kind does work only when flag is true: it submits a
 * task to an executor held by first. Every kind except 0 returns null or the report string.
 */
package app;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.Unit;

// Each kind selects a different task body; first and second are its two inputs.
public final class DebugCertCheckTask implements Callable {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public DebugCertCheckTask(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                String id = (String) first;
                OrderDao orderDao = (OrderDao) second;
                m.d_2 sharedStatement = orderDao.flagUpdateStatement;
                // The statement comes from e() on the shared holder and is passed back to m() in
                // the outer finally, so it is handed back even if y() or the database calls throw.
                c5.i_2 sqlStatement = sharedStatement.e();
                // flag is passed as 1L for true and 0L for false at position 1, and the id at
                // position 2.
                sqlStatement.V(1, flag ? 1L : 0L);
                sqlStatement.q(2, id);
                Unit unit;
                try {
                    // k() sits in the inner finally, so it follows c() even when y() throws. p()
                    // is reached only if y() returns normally.
                    orderDao.database.c();
                    try {
                        sqlStatement.y();
                        orderDao.database.p();
                        unit = Unit.INSTANCE;
                    } finally {
                        orderDao.database.k();
                    }
                } finally {
                    sharedStatement.m(sqlStatement);
                }
                return unit;
            }
            case 1: {
                String packageName = (String) first;
                zg.m_2 certificate = (zg.m_2) second;
                zg.l_2 checkerConfig = zg.q_2.a;
                // rejected is true only when flag is false and the a field of the zg.q_2.b result
                // is true. When flag is true, the check is not evaluated and the label is "not
                // allowed".
                boolean rejected = !flag && zg.q_2.b(packageName, certificate, true, false).a;
                Object[] args = new Object[5];
                args[0] = rejected ? "debug cert rejected" : "not allowed";
                args[1] = packageName;
                MessageDigest digest = null;
                // Tries getInstance up to twice and keeps the first non-null instance. A
                // NoSuchAlgorithmException on both tries leaves digest null.
                for (int attempt = 0; attempt < 2; attempt++) {
                    try {
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        if (instance != null) {
                            digest = instance;
                            break;
                        }
                    } catch (NoSuchAlgorithmException ignored) {
                    }
                }
                com.google.android.gms.internal.measurement.k4_2.n(digest);
                byte[] hash = digest.digest(certificate.N());
                int length = hash.length;
                // The output has two characters per hash byte, so a 32-byte SHA-256 result gives a
                // 64-character string.
                char[] hex = new char[length + length];
                int position = 0;
                for (int index = 0; index < hash.length; index++) {
                    // Masking with 0xff maps the signed byte into 0..255. For example, byte -1
                    // becomes 255, and its high nibble 15 and low nibble 15 each index the
                    // fd.b_2.c table.
                    int value = hash[index] & 0xff;
                    char[] digits = fd.b_2.c;
                    hex[position] = digits[value >>> 4];
                    hex[position + 1] = digits[value & 0xf];
                    position += 2;
                }
                args[2] = new String(hex);
                args[3] = Boolean.valueOf(flag);
                args[4] = "12451000.false";
                // The result reads "label: pkg=..., sha256=..., atk=..., ver=...", where atk shows
                // flag as true or false.
                return String.format("%s: pkg=%s, sha256=%s, atk=%s, ver=%s", args);
            }
            default:
                // With flag false nothing is scheduled and null comes back. With flag true, first
                // and second are wrapped in an o4.e_2, and that is submitted with the executor and
                // a fresh gi.h_2 to first's executor l; null is still returned.
                if (flag) {
                    lk.r_2 service = (lk.r_2) first;
                    nk.y_2 callback = (nk.y_2) second;
                    o4.e_2 task = new o4.e_2(service, 17, callback);
                    ExecutorService executorService = lk.a0_2.a;
                    gi.h_2 completion = new gi.h_2();
                    Executor executor = service.l;
                    executor.execute(new androidx.emoji2.text.n_2(12, task, executor, completion));
                }
                return null;
        }
    }

    /**
     * A shortcut for kind 0. It stores the dao as second and the id as first, which matches the
     * casts in call().
     */
    public DebugCertCheckTask(OrderDao orderDao, boolean flag, String id) {
        this.kind = 0;
        this.second = orderDao;
        this.flag = flag;
        this.first = id;
    }
}
