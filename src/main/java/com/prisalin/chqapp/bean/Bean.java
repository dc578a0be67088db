package com.prisalin.chqapp.bean;

import java.io.Serializable;

/**
 * Java Bean的标准规范规定, Java Bean内部的简单类型的属性应该符合如下的命名规范：
 * （1）对于非boolean类型，编写两个方法，一个是getXxx()方法，另一个是setXxx()方法，其中Xxx部分为属性名;
 * （2）对于boolean类型的属性，只编写一个isXxx()方法。
 **/
public abstract class Bean implements Serializable {
}
