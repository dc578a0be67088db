package com.prisalin.chqapp.utils.saveimage

import java.io.File

/**
 * 用来存放图片 holder
 */
internal class OutputFileTaker(var file: File? = null)
