package com.dorlalia.util;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * WebService 调用
 */
public final class WebServiceClient {

    // 服务地址
    private static final String endpointUrl = NetworkClient.mpServerUrl + "/webservice/kingoservice/IKingoWebService";

	/**
	 * 调用 WebService
	 *
	 * @param appKey     参数 in0
	 * @param input1     参数 in1
	 * @param input2     参数 in2
	 * @param password   参数 in3
	 * @return 返回结果，调用失败时为 null
	 * */
    public static String callService(String appKey, String input1, String input2, String password) {
        String ret = null;

        // 方法
        final String method = "callKingoWebService";

        // 命名空间
        final String nameSpace = "http://remote.service.web.webservice.vendor.example/";

        String param1 = "in0";
        String param2 = "in1";
        String param3 = "in2";
        String param4 = "in3";

        // 创建 SoapObject，指定 WebService 的命名空间和调用的方法名
        SoapObject rpc = new SoapObject(nameSpace, method);
        // 设置调用 WebService 接口需要传入的参数
        rpc.addProperty(param1, appKey);
        // The names in0 to in3 bind the arguments in this order, so swapping them changes which
        // value the service receives.
        rpc.addProperty(param2, input1);
        rpc.addProperty(param3, input2);
        rpc.addProperty(param4, password);

        // 生成调用 WebService 方法的 SOAP 请求信息，并指定 SOAP 的版本
        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

        envelope.dotNet = false;

        // 设置 envelope 的 bodyOut 属性值
        envelope.setOutputSoapObject(rpc);

        // 绑定 WebService
        HttpTransportSE httpSTr = new HttpTransportSE(endpointUrl);

        // SoapFault, IOException and XmlPullParserException are only logged, so callers must treat
        // a null result as a failed call.
        try {
            // 调用 WebService
            httpSTr.call(nameSpace+"callKingoWebService", envelope);

            // A fault arrives in bodyIn rather than as an exception, so it is rethrown here to
            // reach the catch below and leave ret null.
            if (envelope.bodyIn instanceof SoapFault) {
                throw (SoapFault) envelope.bodyIn;
            }
            // Only the first property of the response body is returned, as a string.
            SoapObject result = (SoapObject) envelope.bodyIn;

            // 取出 SOAP 消息体中的详细返回结果信息
            ret = result.getProperty(0).toString();
        } catch (SoapFault e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
