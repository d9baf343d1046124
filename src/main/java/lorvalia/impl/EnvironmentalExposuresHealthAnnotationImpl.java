/*
 * Adds nothing to EnvironmentalExposuresHealthAnnotation; all fields and methods are inherited.
 */
package lorvalia.impl;

import lorvalia.EnvironmentalExposuresHealthAnnotation;

public class EnvironmentalExposuresHealthAnnotationImpl extends EnvironmentalExposuresHealthAnnotation {
}
