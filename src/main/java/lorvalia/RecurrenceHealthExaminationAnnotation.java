/*
 * Adds nothing, so it equals any HealthExaminationAnnotation holding the same id.
 */
package lorvalia;

import java.io.Serializable;

public class RecurrenceHealthExaminationAnnotation extends HealthExaminationAnnotation implements Serializable
{

    private static final long serialVersionUID = 1234567890L;
}
