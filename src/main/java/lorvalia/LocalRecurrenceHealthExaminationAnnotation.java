/*
 * Adds no members: id, equality and hashing come from HealthExaminationAnnotation unchanged.
 */
package lorvalia;

import java.io.Serializable;

public class LocalRecurrenceHealthExaminationAnnotation extends RecurrenceHealthExaminationAnnotation implements Serializable
{

    private static final long serialVersionUID = 1234567890L;
}
