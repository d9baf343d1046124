/*
 * Adds nothing to NoEvidentDiseaseHealthAnnotation; every field and method comes from it.
 */
package lorvalia.impl;

import lorvalia.NoEvidentDiseaseHealthAnnotation;

public class NoEvidentDiseaseHealthAnnotationImpl extends NoEvidentDiseaseHealthAnnotation {
}
