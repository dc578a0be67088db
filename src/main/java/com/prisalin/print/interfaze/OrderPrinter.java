package com.prisalin.print.interfaze;

/**
 * 可打印的订单数据
 */
public interface OrderPrinter {
}
