/*
 * Installs a preset package bundled in assets by copying it into app storage, unzipping it and
 * registering the apps listed in an asset JSON config. start runs on TinyAppScope and continues
 * only when the asset exists and the stored app version differs from the current one.
 * copyUniPreZip copies the zip into temp_zips on the IO dispatcher and passes it to
 * unzipUniPreZip, which extracts it into zips. On success the unzip step deletes the copy, records
 * the app version and launches dealConfig, which sets each configured app's file and status before
 * storing and handing them on.
 */
package com.prisalin.tinyappsdk.zcache

import android.content.Context
import com.alibaba.fastjson.JSON
import com.prisalin.filemanager.file.FileUtils
import com.prisalin.filemanager.zipfile.UnzipCallBack
import com.prisalin.filemanager.zipfile.UnzipImpl
import com.prisalin.tinyappsdk.core.TinyAppSDK
import com.prisalin.tinyappsdk.core.TinyAppScope
import com.prisalin.tinyappsdk.manager.UniAppManager
import com.prisalin.tinyappsdk.manager.bean.AppStatus
import com.prisalin.tinyappsdk.manager.bean.AppletInfo
import com.prisalin.tinyappsdk.remote.response.AppletDTO
import com.prisalin.tinyappsdk.remote.response.map2Info
import com.prisalin.tinyappsdk.util.AppUtil
import com.prisalin.tinyappsdk.util.AssetsUtils
import com.prisalin.tinyappsdk.util.FileManager
import com.prisalin.tinyappsdk.util.SpUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object UniCacheOperate {

    /**
     * 开始解压离线包
     */
    fun start(uniPreZipName: String) {
        TinyAppScope.launch {
            val isExistFile = AssetsUtils.isFileExists(TinyAppSDK.context!!, uniPreZipName)
            // The stored version is written only after a successful unzip, so a failed copy or
            // extraction is tried again on the next start.
            if (isExistFile && versionChange()) {
                copyUniPreZip(uniPreZipName)
            }else{
                TinyAppSDK.logger.d("预制包开启失败，失败原因:isExistFile=$isExistFile" + " versionChange=${versionChange()}")
            }
        }
    }

    private fun fixDownloadAppletInfo(appletInfo: AppletInfo, status: AppStatus, downloadParentPath: String) {
        // With parent ".../zips" and wgtName "abc_V1.2.wgt", file becomes ".../zips/abc_V1.2.wgt".
        appletInfo.file = downloadParentPath + File.separator + appletInfo.wgtName
        appletInfo.status = status
    }

    /**
     * 拷贝离线包
     */
    suspend fun copyUniPreZip(assetsFile: String) {
        // getBaseZipDir already ends with a separator, so this gives
        // filesDir/yd_uni_download/zips.
        val zipsPath = getBaseZipDir(TinyAppSDK.context!!) + UNI_ZIPS_DIR
        val tempZipPath = getBaseZipDir(TinyAppSDK.context!!) + UNI_TEMP_ZIPS
        val tempZipFile = File(tempZipPath)
        // The copy target's parent directory must exist before the asset is written into it.
        if (!tempZipFile.exists()) tempZipFile.mkdirs()
        val uniPreZipPath = tempZipFile.absolutePath + File.separator + UNI_PRE_ZIP
        withContext(Dispatchers.IO) {
            val copyState = FileUtils.copyAssetsFile(TinyAppSDK.context!!, assetsFile, uniPreZipPath)

            if (copyState) {
                TinyAppSDK.logger.d("拷贝预制包成功 开始执行解压")
                unzipUniPreZip(uniPreZipPath, zipsPath)
            } else {
                TinyAppSDK.logger.d("拷贝预制包失败")
            }
        }
    }

    /**
     * 解压离线包
     */
    internal fun unzipUniPreZip(srcPath: String, destPath: String) {
        UnzipImpl().unzip(srcPath, destPath, object : UnzipCallBack {
            override fun onUnzipProgress(progress: Int) {

            }

            // The version is saved here, after extraction, so versionChange() stays true until one
            // unzip has fully succeeded.
            override fun onUnzipSucess(destFilePath: String) {
                FileUtils.deleteFile(srcPath)
                TinyAppSDK.logger.d("预制包解压成功, 解压文件地址$destFilePath")
                val appVersion = AppUtil.getVersion(TinyAppSDK.context!!)
                SpUtils.getInstance().put(APP_VERSION, appVersion)
                // These extracted file names are what dealConfig matches against each app's
                // wgtName.
                val allDataFileName = FileManager.getAllDataFileName(destFilePath)
                val readFromAssets = AssetsUtils.readFromAssets(TinyAppSDK.context!!, UNI_PRE_CONFIG)
                // dealConfig suspends, and this callback cannot, so it is launched in the SDK
                // scope.
                TinyAppScope.launch {
                    dealConfig(readFromAssets, allDataFileName)
                }
            }

            override fun onUnzipFilure(errMsg: String) {

                TinyAppSDK.logger.d("预制包解压失败$errMsg")
            }

        })
    }

    suspend fun dealConfig(config: String, localWgtList: List<String>) {
        val appList: List<AppletInfo>
        val jsonObj = JSON.parseObject(config)
        // The config must be a JSON object with a "uniapps" key whose value is an array of
        // AppletDTO entries.
        if (!jsonObj.containsKey(UNI_APPS)) {
            TinyAppSDK.logger.d("配置文件解析失败")
            return
        }
        // A null parse result maps to null, so the method logs and returns without storing
        // anything.
        appList = JSON.parseArray(jsonObj.getString(UNI_APPS), AppletDTO::class.java).mapDtoToInfo()
            ?: run {
                TinyAppSDK.logger.d("配置文件里拉取不到小程序信息")
                return
            }

        // Turns the name list into a lookup map; duplicate names collapse to one key.
        val unzipFileMap = localWgtList.associateWith { it }.toMutableMap()

        //根据包名配置文件进行分类
        appList.forEach {
            // appId "abc" and versionName "1.2" give "abc_V1.2.wgt", which must equal an extracted
            // file name exactly.
            it.wgtName = it.appId + "_V" + it.versionName + ".wgt"

            val file = unzipFileMap[it.wgtName]

            if (file != null) {
                //预制包解压的
                fixDownloadAppletInfo(it, AppStatus.DOWNLOADED, getBaseZipDir(TinyAppSDK.context!!) + UNI_ZIPS_DIR)
            } else {
                // Apps with no extracted package point into the download directory with status
                // NONE; this line needs a non-null local app manager and download path.
                fixDownloadAppletInfo(it, AppStatus.NONE, UniAppManager.getLocalAppManager()?.getDownloadPath(TinyAppSDK.context!!)!!)
            }


        }
        // If there is no local app manager the insert is skipped, but handleAppletInfo still
        // receives the full list.
        UniAppManager.getLocalAppManager()?.insert(appList)
        UniAppManager.handleAppletInfo(appList)

    }


    /**
     * 将下发数据类转换成SDK的数据类
     */
    private fun List<AppletDTO>?.mapDtoToInfo() = this?.map {
        it.map2Info()
    }

    /**
     * 判断当前App版本是否与上次解压预制包时记录的版本不同
     */
    internal fun versionChange(): Boolean {
        // The result is true whenever the versions differ, whether after an upgrade or a
        // downgrade.
        val spAppVersion = SpUtils.getInstance().getString(APP_VERSION)
        val appVersion = AppUtil.getVersion(TinyAppSDK.context!!)
        return spAppVersion != appVersion
    }


    private fun getBaseZipDir(context: Context): String {
        return context.filesDir.absolutePath + File.separator + UNI_DOWNLOAD_DIR + File.separator
    }

}
