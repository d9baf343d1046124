/*
 * Adds nothing to Duration; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.Duration;

public class DurationImpl extends Duration {
}
