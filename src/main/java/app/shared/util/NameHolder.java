/*
 * Both fields are static, so they outlive either screen; each starts null and keeps the last name
 * written to it.
 */
package app.shared.util;

/**
 * The two names that name_test stores before it opens result_name_test.
 */
public class NameHolder {
    public static String firstName;
    public static String secondName;
}
