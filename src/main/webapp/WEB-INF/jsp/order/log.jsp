<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%><%@ taglib prefix="s" uri="/struts-tags"%>
<html>
<head><title>交流记录</title></head>
<body>
<h2>交流记录</h2>
<form action="saveLog.action" method="post">
	<p>年份 <input name="log.appreYear" size="4"/></p>
	<p>内容 <textarea name="log.appreComments" rows="4" cols="40"></textarea></p>
	<p><input type="submit" value="加入记录"/> <a href="backFromOrder.action">返回</a></p>
</form>
</body>
</html>
