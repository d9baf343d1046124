/*
 * Adds nothing to FamilyHistoryAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.FamilyHistoryAnnotation;

public class FamilyHistoryAnnotationImpl extends FamilyHistoryAnnotation {
}
