package lorvalia;

import java.io.Serializable;

public class SmokingHealthAnnotation implements Serializable
{

    private static final long serialVersionUID = 1234567890L;

    public Long id;
    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }
    public boolean equals(Object obj)
    {
        boolean eq = false;

        // Equality rests on the id alone; a null id matches nothing, itself included.
        if (obj instanceof SmokingHealthAnnotation) {
            SmokingHealthAnnotation c = (SmokingHealthAnnotation)obj;
            Long thisId = this.getId();
            if ((thisId != null) && thisId.equals(c.getId())) {
                eq = true;
            }
        }
        return eq;
    }
    public int hashCode()
    {
        int h = 0;

        // A null id gives 0, matching equals.
        if (this.getId() != null) {
            h += this.getId().hashCode();
        }

        return h;
    }
}
