// Stand-in for Mojang's Axis: a rotation about one axis; f_252403_ is the z axis.
package com.mojang.math;

import org.joml.Quaternionf;

public interface Axis {
    Axis f_252403_ = radians -> new Quaternionf().rotationZ(radians);
    Quaternionf rotation(float radians);
    default Quaternionf m_252977_(float degrees) { return rotation((float) Math.toRadians(degrees)); }
}
